// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: material's MaterialColor.
package com.taldevia.flutter.libraries.material;

import com.taldevia.flutter.dart.dart_ui.Color;

public class MaterialColor extends Color
{
	public MaterialColor(int aRed, int aGreen, int aBlue)
	{
		// Always opaque and without shades, unlike Flutter's MaterialColor.
		super(aRed, aGreen, aBlue, 1.0);
	}
}
