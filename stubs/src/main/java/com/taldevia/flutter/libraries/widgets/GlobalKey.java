// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: widgets' GlobalKey.
package com.taldevia.flutter.libraries.widgets;

import com.taldevia.flutter.libraries.foundation.Key;

public class GlobalKey<T> extends Key
{
	// Set by the host while the widget that holds this key is mounted
	public T currentState;
}
