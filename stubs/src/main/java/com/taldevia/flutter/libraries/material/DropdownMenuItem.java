// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: material's DropdownMenuItem.
package com.taldevia.flutter.libraries.material;

import com.taldevia.flutter.libraries.widgets.Widget;

public class DropdownMenuItem extends Widget
{
	public final DropdownMenuItemCreateParams params;

	public DropdownMenuItem(DropdownMenuItemCreateParams aParams)
	{
		params = aParams;
	}

	public static class DropdownMenuItemCreateParams
	{
		public Object value;
		public Widget child;

		public static DropdownMenuItemCreateParams instance()
		{
			return new DropdownMenuItemCreateParams();
		}

		public DropdownMenuItemCreateParams value(Object aValue)
		{
			value = aValue;
			return this;
		}

		public DropdownMenuItemCreateParams child(Widget aChild)
		{
			child = aChild;
			return this;
		}
	}
}
