// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: widgets' ErrorWidget.
package com.taldevia.flutter.libraries.widgets;

public class ErrorWidget extends Widget
{
	public final String message;

	public ErrorWidget(String aMessage)
	{
		message = aMessage;
	}
}
