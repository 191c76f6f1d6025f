// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: GridView's named constructors.
package com.taldevia.flutter.libraries.widgets;

import com.taldevia.flutter.libraries.foundation.Key;
import com.taldevia.flutter.libraries.rendering.SliverGridDelegateWithMaxCrossAxisExtent;

/**
 * Builds a GridView that just carries its builder settings.
 */
public class GridViewFactory
{
	public static GridView builder(GridViewCreateBuilderParams aParams)
	{
		return new GridView(aParams);
	}

	public static class GridViewCreateBuilderParams
	{
		public Key key;
		public SliverGridDelegateWithMaxCrossAxisExtent gridDelegate;
		/**
		 * Defaults to zero items, whereas Flutter's null count means unbounded.
		 */
		public int itemCount;
		public IndexedWidgetBuilder itemBuilder;

		public static GridViewCreateBuilderParams instance()
		{
			return new GridViewCreateBuilderParams();
		}

		public GridViewCreateBuilderParams key(Key aKey)
		{
			key = aKey;
			return this;
		}

		public GridViewCreateBuilderParams gridDelegate(SliverGridDelegateWithMaxCrossAxisExtent aDelegate)
		{
			gridDelegate = aDelegate;
			return this;
		}

		public GridViewCreateBuilderParams itemCount(int aCount)
		{
			itemCount = aCount;
			return this;
		}

		public GridViewCreateBuilderParams itemBuilder(IndexedWidgetBuilder aBuilder)
		{
			itemBuilder = aBuilder;
			return this;
		}
	}
}
