// Stand-in for the TALDEVIA lang library (com.taldevia.lang), which is not available: Java values to their Dart forms.
package com.taldevia.lang.flutter.taldevia.util;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import com.taldevia.flutter.dart.dart_async.Future;
import com.taldevia.flutter.dart.dart_core.DartList;
import com.taldevia.flutter.dart.dart_core.DateTime;
import com.taldevia.flutter.dart.dart_typed_data.Uint8List;
import com.taldevia.lang.rest.Promise;

public class JavaToDart
{
	public static <T> DartList<T> toList(List<T> aList)
	{
		return new DartList<>(aList);
	}

	public static <T> DartList<T> toList(T[] anArray)
	{
		return new DartList<>(Arrays.asList(anArray));
	}

	// The future that completes with the promise
	public static <T> Future<T> toFuture(Promise<T> aPromise)
	{
		if (aPromise instanceof Future)
		{
			return (Future<T>) aPromise;
		}
		Future<T> aFuture = new Future<>();
		aPromise.thenAccept(aFuture::complete).catchError(anError -> aFuture.completeError((Throwable) anError));
		return aFuture;
	}

	public static DateTime toDateTime(Date aDate)
	{
		if (aDate == null)
		{
			return null;
		}
		LocalDateTime aTime = LocalDateTime.ofInstant(aDate.toInstant(), ZoneId.systemDefault());
		return new DateTime(aTime.getYear(), aTime.getMonthValue(), aTime.getDayOfMonth(), aTime.getHour(), aTime.getMinute());
	}

	public static Uint8List toUint8List(byte[] someBytes)
	{
		return new Uint8List(someBytes);
	}
}
