// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: widgets' BottomNavigationBarItem.
package com.taldevia.flutter.libraries.widgets;

/**
 * Carries an item's icon; unlike Flutter, nothing requires one.
 */
public class BottomNavigationBarItem
{
	public final BottomNavigationBarItemCreateParams params;

	public BottomNavigationBarItem(BottomNavigationBarItemCreateParams aParams)
	{
		params = aParams;
	}

	public static class BottomNavigationBarItemCreateParams
	{
		public Widget icon;

		public static BottomNavigationBarItemCreateParams instance()
		{
			return new BottomNavigationBarItemCreateParams();
		}

		public BottomNavigationBarItemCreateParams icon(Widget anIcon)
		{
			icon = anIcon;
			return this;
		}
	}
}
