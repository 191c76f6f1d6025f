// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: Border's named constructors.
package com.taldevia.flutter.libraries.painting;

import com.taldevia.flutter.dart.dart_ui.Color;

public class BorderFactory
{
	public static Border all(BorderCreateAllParams aParams)
	{
		return new Border(aParams.color, aParams.width);
	}

	public static class BorderCreateAllParams
	{
		/**
		 * Null unless set, while Flutter's Border.all defaults to opaque black.
		 */
		public Color color;
		public double width = 1.0;

		public static BorderCreateAllParams instance()
		{
			return new BorderCreateAllParams();
		}

		public BorderCreateAllParams color(Color aColor)
		{
			color = aColor;
			return this;
		}

		public BorderCreateAllParams width(double aWidth)
		{
			width = aWidth;
			return this;
		}
	}
}
