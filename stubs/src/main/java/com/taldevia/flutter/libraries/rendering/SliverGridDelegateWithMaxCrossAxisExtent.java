// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: rendering's SliverGridDelegateWithMaxCrossAxisExtent.
package com.taldevia.flutter.libraries.rendering;

/**
 * Only stores grid settings; it computes no layout and checks nothing, while Flutter asserts a
 * positive extent and non-negative spacing.
 */
public class SliverGridDelegateWithMaxCrossAxisExtent
{
	public final SliverGridDelegateWithMaxCrossAxisExtentCreateParams params;

	public SliverGridDelegateWithMaxCrossAxisExtent(SliverGridDelegateWithMaxCrossAxisExtentCreateParams aParams)
	{
		params = aParams;
	}

	public static class SliverGridDelegateWithMaxCrossAxisExtentCreateParams
	{
		public double maxCrossAxisExtent;
		public double childAspectRatio = 1.0;
		public double mainAxisSpacing;
		public double crossAxisSpacing;

		public static SliverGridDelegateWithMaxCrossAxisExtentCreateParams instance()
		{
			return new SliverGridDelegateWithMaxCrossAxisExtentCreateParams();
		}

		public SliverGridDelegateWithMaxCrossAxisExtentCreateParams maxCrossAxisExtent(double anExtent)
		{
			maxCrossAxisExtent = anExtent;
			return this;
		}

		public SliverGridDelegateWithMaxCrossAxisExtentCreateParams childAspectRatio(double aRatio)
		{
			childAspectRatio = aRatio;
			return this;
		}

		public SliverGridDelegateWithMaxCrossAxisExtentCreateParams mainAxisSpacing(double aSpacing)
		{
			mainAxisSpacing = aSpacing;
			return this;
		}

		public SliverGridDelegateWithMaxCrossAxisExtentCreateParams crossAxisSpacing(double aSpacing)
		{
			crossAxisSpacing = aSpacing;
			return this;
		}
	}
}
