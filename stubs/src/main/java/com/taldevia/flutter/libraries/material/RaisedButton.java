// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: material's RaisedButton.
package com.taldevia.flutter.libraries.material;

import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.callback.VoidCallBack;

public class RaisedButton extends Widget
{
	public final RaisedButtonCreateParams params;

	public RaisedButton(RaisedButtonCreateParams aParams)
	{
		params = aParams;
	}

	public static class RaisedButtonCreateParams
	{
		public VoidCallBack onPressed;
		public Widget child;

		public static RaisedButtonCreateParams instance()
		{
			return new RaisedButtonCreateParams();
		}

		public RaisedButtonCreateParams onPressed(VoidCallBack anOnPressed)
		{
			onPressed = anOnPressed;
			return this;
		}

		public RaisedButtonCreateParams child(Widget aChild)
		{
			child = aChild;
			return this;
		}
	}
}
