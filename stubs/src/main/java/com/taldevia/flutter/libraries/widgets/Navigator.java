// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: widgets' Navigator.
package com.taldevia.flutter.libraries.widgets;

import com.taldevia.flutter.dart.dart_async.Future;
import com.taldevia.flutter.host.FlutterHost;

public class Navigator
{
	public static NavigatorState of(BuildContext aContext)
	{
		return FlutterHost.navigatorOf(aContext);
	}

	public static <T> Future<T> push(BuildContext aContext, Route<T> aRoute)
	{
		return of(aContext).push(aRoute);
	}

	public static void pop(BuildContext aContext, Object aResult)
	{
		of(aContext).pop(aResult);
	}
}
