// Stand-in for the TALDEVIA lang library (com.taldevia.lang), which is not available: Dart's await and casts.
package com.taldevia.lang.flutter.taldevia.util;

import com.taldevia.flutter.dart.dart_async.Future;
import com.taldevia.lang.rest.Promise;

public class Dart
{
	// Futures complete at once on the stand-in host: await gives the value, or throws the error, of a completed future
	public static <T> T await(Future<T> aFuture)
	{
		try
		{
			return Promise.await(aFuture);
		}
		catch (RuntimeException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	@SuppressWarnings("unchecked")
	public static <T> T castAsMap(Object aValue)
	{
		return (T) aValue;
	}

	public static String castAsString(Object aValue)
	{
		return (String) aValue;
	}
}
