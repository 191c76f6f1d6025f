/*
 * Loads a named asset from the Flutter root bundle, logging before and after the call.
 */
package com.taldevia.applicationuiflutter.resource;

import com.taldevia.applicationui.resource.ResourceProvider;
import com.taldevia.flutter.dart.dart_async.Future;
import com.taldevia.flutter.dart.dart_typed_data.ByteData;
import com.taldevia.flutter.libraries.services.Static_libraries_services;
import com.taldevia.lang.flutter.taldevia.annotation.DartAsync;

public class FlutterResourceProvider implements ResourceProvider {

	@Override
	@DartAsync
	public Future<ByteData> getResource(String aName) throws Exception {
		System.out.println("Loading asset(" + aName + ")...");
		try {
			Future<ByteData> response = Static_libraries_services.rootBundle.load(aName);
			System.out.println("Asset(" + aName + ") loaded");
			return response;
		} catch (Exception e) {
			// Rethrows a failure as a plain Exception that names the asset but keeps only the
			// original message, not its cause.
			throw new Exception("Error while loading asset(" + aName + "): " + e.getMessage());
		}
	}

}
