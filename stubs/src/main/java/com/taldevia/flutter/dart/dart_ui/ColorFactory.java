// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: Color's named constructors.
package com.taldevia.flutter.dart.dart_ui;

public class ColorFactory
{
	public static Color fromRGBO(int aRed, int aGreen, int aBlue, double anOpacity)
	{
		return new Color(aRed, aGreen, aBlue, anOpacity);
	}
}
