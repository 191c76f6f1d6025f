// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: widgets' ListView (a list of children, or ListView.builder through ListViewFactory).
package com.taldevia.flutter.libraries.widgets;

import java.util.List;

import com.taldevia.flutter.dart.dart_core.DartList;
import com.taldevia.flutter.libraries.painting.EdgeInsets;

/**
 * The public constructor leaves builderParams null and ListViewFactory.builder leaves params null,
 * so check which one is set.
 */
public class ListView extends Widget
{
	public final ListViewCreateParams params;
	public final ListViewFactory.ListViewCreateBuilderParams builderParams;

	public ListView(ListViewCreateParams aParams)
	{
		this(aParams, null);
	}

	ListView(ListViewCreateParams aParams, ListViewFactory.ListViewCreateBuilderParams someBuilderParams)
	{
		params = aParams;
		builderParams = someBuilderParams;
	}

	public static class ListViewCreateParams
	{
		public EdgeInsets padding;
		public List<? extends Widget> children = new DartList<>();

		public static ListViewCreateParams instance()
		{
			return new ListViewCreateParams();
		}

		public ListViewCreateParams padding(EdgeInsets aPadding)
		{
			padding = aPadding;
			return this;
		}

		public ListViewCreateParams children(DartList<? extends Widget> someChildren)
		{
			children = someChildren;
			return this;
		}
	}
}
