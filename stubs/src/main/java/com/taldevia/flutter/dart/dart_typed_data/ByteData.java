// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: dart:typed_data's ByteData.
package com.taldevia.flutter.dart.dart_typed_data;

public class ByteData
{
	public final ByteBuffer buffer;
	public final int offsetInBytes;
	public final int lengthInBytes;

	public ByteData(byte[] someBytes)
	{
		buffer = new ByteBuffer(someBytes);
		offsetInBytes = 0;
		lengthInBytes = someBytes.length;
	}
}
