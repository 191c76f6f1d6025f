// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: foundation's ChangeNotifier.
package com.taldevia.flutter.libraries.foundation;

import java.util.ArrayList;
import java.util.List;

import com.taldevia.lang.callback.VoidCallBack;

public class ChangeNotifier
{
	private final List<VoidCallBack> listeners = new ArrayList<>();

	public void addListener(VoidCallBack aListener)
	{
		listeners.add(aListener);
	}

	public void removeListener(VoidCallBack aListener)
	{
		listeners.remove(aListener);
	}

	/**
	 * Unlike Flutter, a listener that throws stops the rest here.
	 */
	public void notifyListeners()
	{
		for (VoidCallBack aListener : new ArrayList<>(listeners))
		{
			aListener.call();
		}
	}
}
