// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: Dart's FutureOr, here a plain value holder.
package com.taldevia.flutter.dart.dart_async;

public class FutureOr<T>
{
	public final T value;

	public FutureOr(T aValue)
	{
		value = aValue;
	}
}
