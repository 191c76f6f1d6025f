// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: widgets' ConnectionState.
package com.taldevia.flutter.libraries.widgets;

public enum ConnectionState
{
	none, waiting, active, done
}
