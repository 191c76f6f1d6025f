// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: Dart's Future.
// On the one-threaded stand-in host a future completes as soon as its value is known (it is its own completer),
// and a callback added to a completed future runs at once.
package com.taldevia.flutter.dart.dart_async;

import com.taldevia.lang.callback.CallBack;
import com.taldevia.lang.rest.Promise;

public class Future<T> extends Promise<T>
{
	public static <T> Future<T> completed(T aValue)
	{
		Future<T> aFuture = new Future<>();
		aFuture.complete(aValue);
		return aFuture;
	}

	// Dart's then(onValue): runs the callback with the value and completes after it
	public Future<T> then(CallBack<? super T> onValue)
	{
		Future<T> aResult = new Future<>();
		thenAccept(onValue).thenAccept(aResult::complete).catchError(anError -> aResult.completeError((Throwable) anError));
		return aResult;
	}
}
