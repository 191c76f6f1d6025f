// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: material's BottomNavigationBar.
package com.taldevia.flutter.libraries.material;

import java.util.List;

import com.taldevia.flutter.dart.dart_core.DartList;
import com.taldevia.flutter.libraries.widgets.BottomNavigationBarItem;
import com.taldevia.flutter.libraries.widgets.Widget;

public class BottomNavigationBar extends Widget
{
	public final BottomNavigationBarCreateParams params;

	public BottomNavigationBar(BottomNavigationBarCreateParams aParams)
	{
		params = aParams;
	}

	public static class BottomNavigationBarCreateParams
	{
		/**
		 * Defaults to an empty list with no check here, where Flutter's BottomNavigationBar
		 * requires items and asserts at least two.
		 */
		public List<? extends BottomNavigationBarItem> items = new DartList<>();

		public static BottomNavigationBarCreateParams instance()
		{
			return new BottomNavigationBarCreateParams();
		}

		public BottomNavigationBarCreateParams items(DartList<? extends BottomNavigationBarItem> someItems)
		{
			items = someItems;
			return this;
		}
	}
}
