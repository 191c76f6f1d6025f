// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: widgets' AsyncWidgetBuilder.
package com.taldevia.flutter.libraries.widgets;

@FunctionalInterface
public interface AsyncWidgetBuilder
{
	Widget call(BuildContext aContext, AsyncSnapshot<?> aSnapshot);
}
