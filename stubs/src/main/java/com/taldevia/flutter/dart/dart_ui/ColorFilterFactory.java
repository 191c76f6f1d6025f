// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: ColorFilter's named constructors.
package com.taldevia.flutter.dart.dart_ui;

public class ColorFilterFactory
{
	public static ColorFilter mode(Color aColor, BlendMode aBlendMode)
	{
		return new ColorFilter(aColor, aBlendMode);
	}
}
