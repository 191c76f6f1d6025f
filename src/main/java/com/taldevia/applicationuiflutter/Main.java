package com.taldevia.applicationuiflutter;

import static com.taldevia.flutter.libraries.widgets.Static_libraries_widgets.runApp;

import com.taldevia.applicationuiflutter.scene.FlutterApp;

/**
 * Java form of the Dart entry point: void main() => runApp(FlutterApp());
 */
public class Main
{
	/**
	 * Starts the app with FlutterApp as its root widget; the arguments are never read.
	 */
	public static void main(String[] args) throws Exception
	{
		runApp(new FlutterApp());
	}
}
