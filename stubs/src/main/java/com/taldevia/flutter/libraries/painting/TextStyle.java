// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: painting's TextStyle.
package com.taldevia.flutter.libraries.painting;

import com.taldevia.flutter.dart.dart_ui.Color;
import com.taldevia.flutter.dart.dart_ui.FontWeight;
import com.taldevia.flutter.dart.dart_ui.TextDecoration;

public class TextStyle
{
	public final TextStyleCreateParams params;

	public TextStyle(TextStyleCreateParams aParams)
	{
		params = aParams;
	}

	public static class TextStyleCreateParams
	{
		public Color color;
		public Double fontSize;
		public TextDecoration decoration;
		public FontWeight fontWeight;

		public static TextStyleCreateParams instance()
		{
			return new TextStyleCreateParams();
		}

		public TextStyleCreateParams color(Color aColor)
		{
			color = aColor;
			return this;
		}

		public TextStyleCreateParams fontSize(double aSize)
		{
			fontSize = aSize;
			return this;
		}

		public TextStyleCreateParams decoration(TextDecoration aDecoration)
		{
			decoration = aDecoration;
			return this;
		}

		public TextStyleCreateParams fontWeight(FontWeight aWeight)
		{
			fontWeight = aWeight;
			return this;
		}
	}
}
