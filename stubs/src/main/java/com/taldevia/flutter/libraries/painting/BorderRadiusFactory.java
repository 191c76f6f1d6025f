// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: BorderRadius's named constructors.
package com.taldevia.flutter.libraries.painting;

import com.taldevia.flutter.dart.dart_ui.Radius;

public class BorderRadiusFactory
{
	public static BorderRadius all(Radius aRadius)
	{
		return new BorderRadius(aRadius);
	}
}
