// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: Radius's named constructors.
package com.taldevia.flutter.dart.dart_ui;

public class RadiusFactory
{
	public static Radius circular(double aRadius)
	{
		return new Radius(aRadius);
	}
}
