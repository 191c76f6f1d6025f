// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: gestures' TapGestureRecognizer.
package com.taldevia.flutter.libraries.gestures;

import com.taldevia.lang.callback.VoidCallBack;

public class TapGestureRecognizer
{
	public VoidCallBack onTap;
}
