// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: widgets' Padding.
package com.taldevia.flutter.libraries.widgets;

import com.taldevia.flutter.libraries.painting.EdgeInsets;

/**
 * Keeps padding and child; Flutter requires padding, this does not.
 */
public class Padding extends Widget
{
	public final PaddingCreateParams params;

	public Padding(PaddingCreateParams aParams)
	{
		params = aParams;
	}

	public static class PaddingCreateParams
	{
		public EdgeInsets padding;
		public Widget child;

		public static PaddingCreateParams instance()
		{
			return new PaddingCreateParams();
		}

		public PaddingCreateParams padding(EdgeInsets aPadding)
		{
			padding = aPadding;
			return this;
		}

		public PaddingCreateParams child(Widget aChild)
		{
			child = aChild;
			return this;
		}
	}
}
