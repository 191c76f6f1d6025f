// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: Image's named constructors.
package com.taldevia.flutter.libraries.widgets;

import com.taldevia.flutter.dart.dart_typed_data.Uint8List;

/**
 * Wraps raw bytes as an Image without decoding them.
 */
public class ImageFactory
{
	public static Image memory(Uint8List someBytes)
	{
		return memory(someBytes, ImageCreateMemoryParams.instance());
	}

	public static Image memory(Uint8List someBytes, ImageCreateMemoryParams aParams)
	{
		return new Image(someBytes, aParams);
	}

	public static class ImageCreateMemoryParams
	{
		public Double width;
		public Double height;

		public static ImageCreateMemoryParams instance()
		{
			return new ImageCreateMemoryParams();
		}

		public ImageCreateMemoryParams width(double aWidth)
		{
			width = aWidth;
			return this;
		}

		public ImageCreateMemoryParams height(double aHeight)
		{
			height = aHeight;
			return this;
		}
	}
}
