// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: a navigation to a built view.
package com.taldevia.applicationui.navigation;

import com.taldevia.applicationui.view.UIView;

public class ViewRoute<V extends UIView<W, C, P>, W, C, P> extends UIRoute<V, W, C, P>
{
	private final V view;

	public ViewRoute(C aClickData, V aSource, V aView)
	{
		super(aClickData, aSource);
		view = aView;
	}

	public V getView()
	{
		return view;
	}
}
