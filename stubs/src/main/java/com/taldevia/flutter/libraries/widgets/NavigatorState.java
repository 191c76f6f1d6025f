// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: widgets' NavigatorState (the host's navigator implements it).
package com.taldevia.flutter.libraries.widgets;

import com.taldevia.flutter.dart.dart_async.Future;

public abstract class NavigatorState
{
	public abstract <T> Future<T> push(Route<T> aRoute);

	public abstract void pop(Object aResult);

	public void pop()
	{
		pop(null);
	}
}
