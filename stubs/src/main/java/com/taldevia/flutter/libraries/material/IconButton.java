// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: material's IconButton.
package com.taldevia.flutter.libraries.material;

import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.callback.VoidCallBack;

public class IconButton extends Widget
{
	public final IconButtonCreateParams params;

	public IconButton(IconButtonCreateParams aParams)
	{
		params = aParams;
	}

	public static class IconButtonCreateParams
	{
		public Widget icon;
		public String tooltip;
		public VoidCallBack onPressed;

		public static IconButtonCreateParams instance()
		{
			return new IconButtonCreateParams();
		}

		public IconButtonCreateParams icon(Widget anIcon)
		{
			icon = anIcon;
			return this;
		}

		public IconButtonCreateParams tooltip(String aTooltip)
		{
			tooltip = aTooltip;
			return this;
		}

		public IconButtonCreateParams onPressed(VoidCallBack anOnPressed)
		{
			onPressed = anOnPressed;
			return this;
		}
	}
}
