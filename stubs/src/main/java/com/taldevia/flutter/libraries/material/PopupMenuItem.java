// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: material's PopupMenuItem.
package com.taldevia.flutter.libraries.material;

import com.taldevia.flutter.libraries.widgets.Widget;

public class PopupMenuItem<T> extends PopupMenuEntry<T>
{
	public final PopupMenuItemCreateParams params;

	public PopupMenuItem(PopupMenuItemCreateParams aParams)
	{
		params = aParams;
	}

	public static class PopupMenuItemCreateParams
	{
		public Widget child;
		public Object value;

		public static PopupMenuItemCreateParams instance()
		{
			return new PopupMenuItemCreateParams();
		}

		public PopupMenuItemCreateParams child(Widget aChild)
		{
			child = aChild;
			return this;
		}

		public PopupMenuItemCreateParams value(Object aValue)
		{
			value = aValue;
			return this;
		}
	}
}
