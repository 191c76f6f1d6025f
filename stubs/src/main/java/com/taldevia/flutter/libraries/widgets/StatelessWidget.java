// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: widgets' StatelessWidget.
package com.taldevia.flutter.libraries.widgets;

public abstract class StatelessWidget extends Widget
{
	public abstract Widget build(BuildContext aContext);
}
