// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: widgets' Image (a memory image, made by ImageFactory).
package com.taldevia.flutter.libraries.widgets;

import com.taldevia.flutter.dart.dart_typed_data.Uint8List;

public class Image extends Widget
{
	public final Uint8List bytes;
	public final ImageFactory.ImageCreateMemoryParams params;

	Image(Uint8List someBytes, ImageFactory.ImageCreateMemoryParams aParams)
	{
		bytes = someBytes;
		params = aParams;
	}
}
