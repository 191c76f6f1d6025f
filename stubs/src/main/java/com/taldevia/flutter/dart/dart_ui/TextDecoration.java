// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: dart:ui's TextDecoration.
package com.taldevia.flutter.dart.dart_ui;

public class TextDecoration
{
	public static final TextDecoration underline = new TextDecoration("underline");

	public final String name;

	private TextDecoration(String aName)
	{
		name = aName;
	}
}
