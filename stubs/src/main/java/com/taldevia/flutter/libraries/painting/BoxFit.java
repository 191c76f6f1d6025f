// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: painting's BoxFit.
package com.taldevia.flutter.libraries.painting;

public enum BoxFit
{
	/**
	 * Flutter's BoxFit also has contain, fitWidth, fitHeight, none, scaleDown.
	 */
	cover, fill
}
