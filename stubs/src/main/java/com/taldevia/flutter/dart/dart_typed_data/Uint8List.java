// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: dart:typed_data's Uint8List.
package com.taldevia.flutter.dart.dart_typed_data;

public class Uint8List
{
	private final byte[] bytes;

	public Uint8List(byte[] someBytes)
	{
		bytes = someBytes;
	}

	public byte[] bytes()
	{
		return bytes;
	}

	public int length()
	{
		return bytes.length;
	}
}
