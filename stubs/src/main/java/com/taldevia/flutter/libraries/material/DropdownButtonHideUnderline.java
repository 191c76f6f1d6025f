// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: material's DropdownButtonHideUnderline.
package com.taldevia.flutter.libraries.material;

import com.taldevia.flutter.libraries.widgets.Widget;

public class DropdownButtonHideUnderline extends Widget
{
	public final DropdownButtonHideUnderlineCreateParams params;

	public DropdownButtonHideUnderline(DropdownButtonHideUnderlineCreateParams aParams)
	{
		params = aParams;
	}

	public static class DropdownButtonHideUnderlineCreateParams
	{
		public Widget child;

		public static DropdownButtonHideUnderlineCreateParams instance()
		{
			return new DropdownButtonHideUnderlineCreateParams();
		}

		public DropdownButtonHideUnderlineCreateParams child(Widget aChild)
		{
			child = aChild;
			return this;
		}
	}
}
