// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: widgets' TextEditingController.
package com.taldevia.flutter.libraries.widgets;

public class TextEditingController
{
	/**
	 * A plain field: unlike Flutter, setting it notifies no listeners.
	 */
	public String text = "";
}
