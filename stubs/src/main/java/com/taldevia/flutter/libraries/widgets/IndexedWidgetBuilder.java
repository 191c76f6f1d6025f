// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: widgets' IndexedWidgetBuilder.
package com.taldevia.flutter.libraries.widgets;

@FunctionalInterface
public interface IndexedWidgetBuilder
{
	Widget call(BuildContext aContext, int anIndex);
}
