// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: dart:ui's Color.
package com.taldevia.flutter.dart.dart_ui;

public class Color
{
	public final int red;
	public final int green;
	public final int blue;
	public final double opacity;

	public Color(int aRed, int aGreen, int aBlue, double anOpacity)
	{
		red = aRed;
		green = aGreen;
		blue = aBlue;
		opacity = anOpacity;
	}

	public Color withOpacity(double anOpacity)
	{
		return new Color(red, green, blue, anOpacity);
	}
}
