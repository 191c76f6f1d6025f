// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: the top-level functions of widgets.
package com.taldevia.flutter.libraries.widgets;

import com.taldevia.flutter.host.FlutterHost;

public class Static_libraries_widgets
{
	// Mounts the app, prints its screen, then follows the commands read from standard input
	public static void runApp(Widget anApp)
	{
		FlutterHost.runApp(anApp);
	}
}
