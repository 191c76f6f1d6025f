// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: painting's Border.
package com.taldevia.flutter.libraries.painting;

import com.taldevia.flutter.dart.dart_ui.Color;

public class Border
{
	public final Color color;
	public final double width;

	Border(Color aColor, double aWidth)
	{
		color = aColor;
		width = aWidth;
	}
}
