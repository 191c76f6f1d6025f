// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: painting's DecorationImage.
package com.taldevia.flutter.libraries.painting;

import com.taldevia.flutter.dart.dart_ui.ColorFilter;

public class DecorationImage
{
	public final DecorationImageCreateParams params;

	public DecorationImage(DecorationImageCreateParams aParams)
	{
		params = aParams;
	}

	public static class DecorationImageCreateParams
	{
		public ImageProvider image;
		public ColorFilter colorFilter;
		public BoxFit fit;

		public static DecorationImageCreateParams instance()
		{
			return new DecorationImageCreateParams();
		}

		public DecorationImageCreateParams image(ImageProvider anImage)
		{
			image = anImage;
			return this;
		}

		public DecorationImageCreateParams colorFilter(ColorFilter aFilter)
		{
			colorFilter = aFilter;
			return this;
		}

		public DecorationImageCreateParams fit(BoxFit aFit)
		{
			fit = aFit;
			return this;
		}
	}
}
