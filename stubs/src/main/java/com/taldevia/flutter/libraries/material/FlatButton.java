// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: material's FlatButton.
package com.taldevia.flutter.libraries.material;

import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.callback.VoidCallBack;

public class FlatButton extends Widget
{
	public final FlatButtonCreateParams params;

	public FlatButton(FlatButtonCreateParams aParams)
	{
		params = aParams;
	}

	public static class FlatButtonCreateParams
	{
		public VoidCallBack onPressed;
		public Widget child;

		public static FlatButtonCreateParams instance()
		{
			return new FlatButtonCreateParams();
		}

		public FlatButtonCreateParams onPressed(VoidCallBack anOnPressed)
		{
			onPressed = anOnPressed;
			return this;
		}

		public FlatButtonCreateParams child(Widget aChild)
		{
			child = aChild;
			return this;
		}
	}
}
