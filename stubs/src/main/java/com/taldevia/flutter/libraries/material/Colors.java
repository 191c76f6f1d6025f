// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: material's Colors.
package com.taldevia.flutter.libraries.material;

import com.taldevia.flutter.dart.dart_ui.Color;

public class Colors
{
	public static final MaterialColor blue = new MaterialColor(33, 150, 243);
	public static final Color black = new Color(0, 0, 0, 1.0);
}
