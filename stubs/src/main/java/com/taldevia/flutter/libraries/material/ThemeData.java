// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: material's ThemeData.
package com.taldevia.flutter.libraries.material;

import com.taldevia.flutter.dart.dart_ui.Brightness;

public class ThemeData
{
	public final ThemeDataCreateParams params;

	public ThemeData(ThemeDataCreateParams aParams)
	{
		params = aParams;
	}

	public static class ThemeDataCreateParams
	{
		public Brightness brightness;
		public MaterialColor primarySwatch;

		public static ThemeDataCreateParams instance()
		{
			return new ThemeDataCreateParams();
		}

		public ThemeDataCreateParams brightness(Brightness aBrightness)
		{
			brightness = aBrightness;
			return this;
		}

		public ThemeDataCreateParams primarySwatch(MaterialColor aSwatch)
		{
			primarySwatch = aSwatch;
			return this;
		}
	}
}
