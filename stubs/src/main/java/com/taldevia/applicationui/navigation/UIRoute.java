// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: a navigation request.
package com.taldevia.applicationui.navigation;

import com.taldevia.applicationui.view.UIView;

public abstract class UIRoute<V extends UIView<W, C, P>, W, C, P>
{
	private final C clickData;
	private final V source;

	protected UIRoute(C aClickData, V aSource)
	{
		clickData = aClickData;
		source = aSource;
	}

	public C getClickData()
	{
		return clickData;
	}

	public V getSource()
	{
		return source;
	}
}
