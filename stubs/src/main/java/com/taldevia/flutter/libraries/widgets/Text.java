// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: widgets' Text.
package com.taldevia.flutter.libraries.widgets;

import com.taldevia.flutter.dart.dart_ui.TextDirection;
import com.taldevia.flutter.libraries.painting.TextStyle;

/**
 * Keeps the string and its optional direction and style.
 */
public class Text extends Widget
{
	public final String data;
	public final TextCreateParams params;

	public Text(String aData)
	{
		this(aData, TextCreateParams.instance());
	}

	public Text(String aData, TextCreateParams aParams)
	{
		data = aData;
		params = aParams;
	}

	public static class TextCreateParams
	{
		public TextDirection textDirection;
		public TextStyle style;

		public static TextCreateParams instance()
		{
			return new TextCreateParams();
		}

		public TextCreateParams textDirection(TextDirection aDirection)
		{
			textDirection = aDirection;
			return this;
		}

		public TextCreateParams style(TextStyle aStyle)
		{
			style = aStyle;
			return this;
		}
	}
}
