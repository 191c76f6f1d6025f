// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: ListView's named constructors.
package com.taldevia.flutter.libraries.widgets;

import com.taldevia.flutter.libraries.foundation.Key;

/**
 * Builds a ListView with only builderParams set.
 */
public class ListViewFactory
{
	public static ListView builder(ListViewCreateBuilderParams aParams)
	{
		return new ListView(null, aParams);
	}

	public static class ListViewCreateBuilderParams
	{
		public Key key;
		public Double itemExtent;
		/**
		 * Defaults to zero items, whereas Flutter's null count means unbounded.
		 */
		public int itemCount;
		public IndexedWidgetBuilder itemBuilder;

		public static ListViewCreateBuilderParams instance()
		{
			return new ListViewCreateBuilderParams();
		}

		public ListViewCreateBuilderParams key(Key aKey)
		{
			key = aKey;
			return this;
		}

		public ListViewCreateBuilderParams itemExtent(double anExtent)
		{
			itemExtent = anExtent;
			return this;
		}

		public ListViewCreateBuilderParams itemCount(int aCount)
		{
			itemCount = aCount;
			return this;
		}

		public ListViewCreateBuilderParams itemBuilder(IndexedWidgetBuilder aBuilder)
		{
			itemBuilder = aBuilder;
			return this;
		}
	}
}
