// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: widgets' Icon.
package com.taldevia.flutter.libraries.widgets;

import com.taldevia.flutter.dart.dart_ui.Color;

/**
 * Keeps icon data and optional colour.
 */
public class Icon extends Widget
{
	public final IconData icon;
	public final IconCreateParams params;

	public Icon(IconData anIcon)
	{
		this(anIcon, IconCreateParams.instance());
	}

	public Icon(IconData anIcon, IconCreateParams aParams)
	{
		icon = anIcon;
		params = aParams;
	}

	public static class IconCreateParams
	{
		public Color color;

		public static IconCreateParams instance()
		{
			return new IconCreateParams();
		}

		public IconCreateParams color(Color aColor)
		{
			color = aColor;
			return this;
		}
	}
}
