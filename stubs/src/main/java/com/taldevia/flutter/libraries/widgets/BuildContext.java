// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: widgets' BuildContext (the stand-in host's elements implement it).
package com.taldevia.flutter.libraries.widgets;

public interface BuildContext
{
}
