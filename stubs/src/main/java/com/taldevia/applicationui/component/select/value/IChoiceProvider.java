// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: the choices of a selector.
package com.taldevia.applicationui.component.select.value;

import java.util.List;

@FunctionalInterface
public interface IChoiceProvider<T>
{
	List<? extends T> buildChoices(IChoiceFilter<T> aFilter) throws Exception;
}
