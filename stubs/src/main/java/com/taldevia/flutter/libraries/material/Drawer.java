// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: material's Drawer.
package com.taldevia.flutter.libraries.material;

import com.taldevia.flutter.libraries.widgets.Widget;

public class Drawer extends Widget
{
	public final DrawerCreateParams params;

	public Drawer(DrawerCreateParams aParams)
	{
		params = aParams;
	}

	public static class DrawerCreateParams
	{
		public Widget child;

		public static DrawerCreateParams instance()
		{
			return new DrawerCreateParams();
		}

		public DrawerCreateParams child(Widget aChild)
		{
			child = aChild;
			return this;
		}
	}
}
