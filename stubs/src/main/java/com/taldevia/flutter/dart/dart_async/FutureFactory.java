// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: Future's named constructors.
package com.taldevia.flutter.dart.dart_async;

import com.taldevia.flutter.dart.dart_core.Duration;

public class FutureFactory
{
	// The stand-in host does not wait: a delayed future is completed at once
	public static Future<Object> delayed(Duration aDuration)
	{
		return Future.completed(null);
	}

	public static <T> Future<T> value(FutureOr<T> aValue)
	{
		return Future.completed(aValue == null ? null : aValue.value);
	}
}
