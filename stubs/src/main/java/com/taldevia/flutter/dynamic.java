// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: Dart's `dynamic`, only used as a type argument.
package com.taldevia.flutter;

public class dynamic
{
}
