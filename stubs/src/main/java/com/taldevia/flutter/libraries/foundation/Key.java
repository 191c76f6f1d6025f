// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: foundation's Key.
package com.taldevia.flutter.libraries.foundation;

public abstract class Key
{
}
