// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: dart:ui's Radius.
package com.taldevia.flutter.dart.dart_ui;

public class Radius
{
	public final double x;

	Radius(double aX)
	{
		x = aX;
	}
}
