// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: widgets' Expanded.
package com.taldevia.flutter.libraries.widgets;

/**
 * Keeps flex and child; Flutter, unlike this, requires the child.
 */
public class Expanded extends Widget
{
	public final ExpandedCreateParams params;

	public Expanded(ExpandedCreateParams aParams)
	{
		params = aParams;
	}

	public static class ExpandedCreateParams
	{
		public int flex = 1;
		public Widget child;

		public static ExpandedCreateParams instance()
		{
			return new ExpandedCreateParams();
		}

		public ExpandedCreateParams flex(int aFlex)
		{
			flex = aFlex;
			return this;
		}

		public ExpandedCreateParams child(Widget aChild)
		{
			child = aChild;
			return this;
		}
	}
}
