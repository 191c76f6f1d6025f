// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: builds a view for an identifier.
package com.taldevia.applicationui.view;

import com.taldevia.applicationui.navigation.parameter.IViewParameters;

@FunctionalInterface
public interface ViewFactory<V, P>
{
	V create(String aKey, IViewParameters<P> aViewParameters) throws Exception;
}
