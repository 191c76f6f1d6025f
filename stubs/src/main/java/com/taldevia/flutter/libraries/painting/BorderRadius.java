// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: painting's BorderRadius.
package com.taldevia.flutter.libraries.painting;

import com.taldevia.flutter.dart.dart_ui.Radius;

public class BorderRadius
{
	public final Radius radius;

	BorderRadius(Radius aRadius)
	{
		radius = aRadius;
	}
}
