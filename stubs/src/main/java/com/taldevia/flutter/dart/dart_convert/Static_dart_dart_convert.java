// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: the top-level members of dart:convert.
package com.taldevia.flutter.dart.dart_convert;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class Static_dart_dart_convert
{
	public static final Utf8Codec utf8 = new Utf8Codec();

	// Decodes JSON text into Maps, Lists, Strings, Numbers, Booleans and nulls, as Dart does
	public static Object jsonDecode(String aSource)
	{
		// Unquoted words and trailing text are accepted here; Dart's jsonDecode throws
		// FormatException.
		Object aValue = new JSONTokener(aSource).nextValue();
		if (aValue instanceof JSONObject)
		{
			return ((JSONObject) aValue).toMap();
		}
		if (aValue instanceof JSONArray)
		{
			return ((JSONArray) aValue).toList();
		}
		return JSONObject.NULL.equals(aValue) ? null : aValue;
	}
}
