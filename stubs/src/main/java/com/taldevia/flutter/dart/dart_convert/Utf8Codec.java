// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: dart:convert's UTF-8 codec.
package com.taldevia.flutter.dart.dart_convert;

import java.nio.charset.StandardCharsets;

import com.taldevia.flutter.dart.dart_typed_data.Uint8List;

public class Utf8Codec
{
	public String decode(Uint8List someBytes)
	{
		// Malformed bytes become U+FFFD here; Dart's utf8.decode throws FormatException.
		return new String(someBytes.bytes(), StandardCharsets.UTF_8);
	}
}
