// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: widgets' StatefulWidget.
package com.taldevia.flutter.libraries.widgets;

public abstract class StatefulWidget extends Widget
{
	public abstract State<?> createState();

	protected StatefulWidget getWidget()
	{
		return this;
	}
}
