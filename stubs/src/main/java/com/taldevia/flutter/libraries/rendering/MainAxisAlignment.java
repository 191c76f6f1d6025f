// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: rendering's MainAxisAlignment.
package com.taldevia.flutter.libraries.rendering;

public enum MainAxisAlignment
{
	/**
	 * Flutter's three space values are not defined in this stub.
	 */
	start, center, end
}
