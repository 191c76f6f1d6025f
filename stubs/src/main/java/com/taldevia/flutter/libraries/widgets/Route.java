// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: widgets' Route.
package com.taldevia.flutter.libraries.widgets;

public abstract class Route<T>
{
}
