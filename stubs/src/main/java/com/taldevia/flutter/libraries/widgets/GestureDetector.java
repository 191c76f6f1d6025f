// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: widgets' GestureDetector.
package com.taldevia.flutter.libraries.widgets;

import com.taldevia.lang.callback.VoidCallBack;

/**
 * Keeps a child and tap callback; it detects no gestures itself.
 */
public class GestureDetector extends Widget
{
	public final GestureDetectorCreateParams params;

	public GestureDetector(GestureDetectorCreateParams aParams)
	{
		params = aParams;
	}

	public static class GestureDetectorCreateParams
	{
		public Widget child;
		public VoidCallBack onTap;

		public static GestureDetectorCreateParams instance()
		{
			return new GestureDetectorCreateParams();
		}

		public GestureDetectorCreateParams child(Widget aChild)
		{
			child = aChild;
			return this;
		}

		public GestureDetectorCreateParams onTap(VoidCallBack anOnTap)
		{
			onTap = anOnTap;
			return this;
		}
	}
}
