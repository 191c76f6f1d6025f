// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: dart:typed_data's ByteBuffer.
package com.taldevia.flutter.dart.dart_typed_data;

import java.util.Arrays;

public class ByteBuffer
{
	private final byte[] bytes;

	ByteBuffer(byte[] someBytes)
	{
		bytes = someBytes;
	}

	public Uint8List asUint8List(int anOffset, int aLength)
	{
		// This is a copy; Dart's asUint8List is a view that shares the buffer.
		return new Uint8List(Arrays.copyOfRange(bytes, anOffset, anOffset + aLength));
	}
}
