/*
 * Base for stateless panels: subclasses supply build, and both error overloads print the
 * exception's stack trace, ignoring the component argument.
 */
package com.taldevia.applicationuiflutter.component.panel;

import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.StatelessWidget;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.exception.DartException;
import com.taldevia.lang.flutter.taldevia.annotation.DartName;

public abstract class FlutterPanel extends StatelessWidget
{
	public FlutterPanel()
	{	
	}
	
	public abstract Widget build(BuildContext aContext);

	public final void error(DartException e)
	{
		e.printStackTrace();
	}
	
	/**
	 * Exposed to Dart under its own name, since Dart has no method overloading.
	 */
	@DartName(name="errorFromComponent")
	public final void error(DartException e, Widget aComponent)
	{
		error(e);
	}
}
