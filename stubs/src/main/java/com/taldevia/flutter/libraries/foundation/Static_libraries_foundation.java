// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: the top-level members of foundation.
package com.taldevia.flutter.libraries.foundation;

public class Static_libraries_foundation
{
	// The stand-in host plays a phone, not a browser
	public static final Boolean kIsWeb = Boolean.FALSE;
}
