// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: services' AssetBundle (the app's assets are read from the classpath).
package com.taldevia.flutter.libraries.services;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import com.taldevia.flutter.dart.dart_async.Future;
import com.taldevia.flutter.dart.dart_typed_data.ByteData;

public class AssetBundle
{
	// Gives null for a missing asset
	public Future<ByteData> load(String aKey)
	{
		try (InputStream anInput = AssetBundle.class.getClassLoader().getResourceAsStream(aKey))
		{
			// Flutter's rootBundle fails the future on a missing asset.
			return Future.completed(anInput == null ? null : new ByteData(anInput.readAllBytes()));
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
