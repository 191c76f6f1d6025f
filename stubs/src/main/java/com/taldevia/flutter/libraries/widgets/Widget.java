// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: widgets' Widget (what a widget was given is kept in its params).
package com.taldevia.flutter.libraries.widgets;

public abstract class Widget
{
}
