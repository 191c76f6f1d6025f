// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: widgets' SizedBox.
package com.taldevia.flutter.libraries.widgets;

/**
 * Keeps optional width, height and child.
 */
public class SizedBox extends Widget
{
	public final SizedBoxCreateParams params;

	public SizedBox(SizedBoxCreateParams aParams)
	{
		params = aParams;
	}

	public static class SizedBoxCreateParams
	{
		public Double width;
		public Double height;
		public Widget child;

		public static SizedBoxCreateParams instance()
		{
			return new SizedBoxCreateParams();
		}

		public SizedBoxCreateParams width(double aWidth)
		{
			width = aWidth;
			return this;
		}

		public SizedBoxCreateParams height(double aHeight)
		{
			height = aHeight;
			return this;
		}

		public SizedBoxCreateParams child(Widget aChild)
		{
			child = aChild;
			return this;
		}
	}
}
