// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: widgets' RichText.
package com.taldevia.flutter.libraries.widgets;

import com.taldevia.flutter.libraries.painting.TextSpan;

public class RichText extends Widget
{
	public final RichTextCreateParams params;

	public RichText(RichTextCreateParams aParams)
	{
		params = aParams;
	}

	public static class RichTextCreateParams
	{
		/**
		 * May stay null here; Flutter requires text.
		 */
		public TextSpan text;

		public static RichTextCreateParams instance()
		{
			return new RichTextCreateParams();
		}

		public RichTextCreateParams text(TextSpan aText)
		{
			text = aText;
			return this;
		}
	}
}
