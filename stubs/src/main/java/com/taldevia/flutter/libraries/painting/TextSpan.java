// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: painting's TextSpan.
package com.taldevia.flutter.libraries.painting;

import com.taldevia.flutter.libraries.gestures.TapGestureRecognizer;

public class TextSpan
{
	public final TextSpanCreateParams params;

	public TextSpan(TextSpanCreateParams aParams)
	{
		params = aParams;
	}

	public static class TextSpanCreateParams
	{
		public String text;
		public TextStyle style;
		public TapGestureRecognizer recognizer;

		public static TextSpanCreateParams instance()
		{
			return new TextSpanCreateParams();
		}

		public TextSpanCreateParams text(String aText)
		{
			text = aText;
			return this;
		}

		public TextSpanCreateParams style(TextStyle aStyle)
		{
			style = aStyle;
			return this;
		}

		public TextSpanCreateParams recognizer(TapGestureRecognizer aRecognizer)
		{
			recognizer = aRecognizer;
			return this;
		}
	}
}
