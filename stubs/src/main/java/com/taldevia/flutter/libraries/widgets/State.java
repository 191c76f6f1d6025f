// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: widgets' State. The stand-in host sets `widget`, calls initState, then build.
package com.taldevia.flutter.libraries.widgets;

import com.taldevia.flutter.host.FlutterHost;
import com.taldevia.lang.callback.VoidCallBack;

public abstract class State<T extends StatefulWidget>
{
	public T widget;

	public T getWidget()
	{
		return widget;
	}

	public void initState()
	{
	}

	public abstract Widget build(BuildContext aContext);

	// Called by the host when the state leaves the tree for good
	public void dispose()
	{
	}

	// Runs the change at once; the host rebuilds this state's subtree before the screen is shown again
	protected void setState(VoidCallBack aChange)
	{
		// Not checked after dispose, unlike Flutter's debug mode.
		aChange.call();
		FlutterHost.stateChanged(this);
	}
}
