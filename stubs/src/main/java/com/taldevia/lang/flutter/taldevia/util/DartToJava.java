// Stand-in for the TALDEVIA lang library (com.taldevia.lang), which is not available: Dart values to their Java forms.
package com.taldevia.lang.flutter.taldevia.util;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

import com.taldevia.flutter.dart.dart_core.DateTime;

public class DartToJava
{
	public static Date toDate(DateTime aTime)
	{
		if (aTime == null)
		{
			return null;
		}
		LocalDateTime aLocalTime = LocalDateTime.of(aTime.year, aTime.month, aTime.day, aTime.hour, aTime.minute);
		return Date.from(aLocalTime.atZone(ZoneId.systemDefault()).toInstant());
	}

	// A map decoded by jsonDecode
	public static JSONObject toJSONObject(Object aDecodedJson)
	{
		return new JSONObject((Map<?, ?>) aDecodedJson);
	}
}
