// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: dart:ui's ColorFilter.
package com.taldevia.flutter.dart.dart_ui;

public class ColorFilter
{
	public final Color color;
	public final BlendMode blendMode;

	ColorFilter(Color aColor, BlendMode aBlendMode)
	{
		color = aColor;
		blendMode = aBlendMode;
	}
}
