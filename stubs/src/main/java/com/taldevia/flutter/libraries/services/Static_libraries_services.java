// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: the top-level members of services.
package com.taldevia.flutter.libraries.services;

public class Static_libraries_services
{
	public static final AssetBundle rootBundle = new AssetBundle();
}
