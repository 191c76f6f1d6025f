// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: a navigation by view parameters.
package com.taldevia.applicationui.navigation;

import com.taldevia.applicationui.navigation.parameter.IViewParameters;
import com.taldevia.applicationui.view.UIView;

public class ViewParametersRoute<V extends UIView<W, C, P>, W, C, P> extends UIRoute<V, W, C, P>
{
	private final IViewParameters<P> viewParameters;

	public ViewParametersRoute(C aClickData, V aSource, IViewParameters<P> aViewParameters)
	{
		super(aClickData, aSource);
		viewParameters = aViewParameters;
	}

	public IViewParameters<P> getViewParameters()
	{
		return viewParameters;
	}
}
