// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: painting's BoxDecoration.
package com.taldevia.flutter.libraries.painting;

public class BoxDecoration
{
	public final BoxDecorationCreateParams params;

	public BoxDecoration(BoxDecorationCreateParams aParams)
	{
		params = aParams;
	}

	public static class BoxDecorationCreateParams
	{
		public Border border;
		public BorderRadius borderRadius;
		public DecorationImage image;

		public static BoxDecorationCreateParams instance()
		{
			return new BoxDecorationCreateParams();
		}

		public BoxDecorationCreateParams border(Border aBorder)
		{
			border = aBorder;
			return this;
		}

		public BoxDecorationCreateParams borderRadius(BorderRadius aRadius)
		{
			borderRadius = aRadius;
			return this;
		}

		public BoxDecorationCreateParams image(DecorationImage anImage)
		{
			image = anImage;
			return this;
		}
	}
}
