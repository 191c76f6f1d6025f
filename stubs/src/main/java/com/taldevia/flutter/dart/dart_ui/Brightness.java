// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: dart:ui's Brightness.
package com.taldevia.flutter.dart.dart_ui;

public enum Brightness
{
	light
}
