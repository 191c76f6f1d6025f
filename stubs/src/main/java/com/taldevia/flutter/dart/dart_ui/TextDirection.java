// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: dart:ui's TextDirection.
package com.taldevia.flutter.dart.dart_ui;

public enum TextDirection
{
	ltr
}
