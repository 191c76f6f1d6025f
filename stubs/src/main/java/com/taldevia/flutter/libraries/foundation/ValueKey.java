// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: foundation's ValueKey.
package com.taldevia.flutter.libraries.foundation;

/**
 * No value equality here, unlike Flutter's ValueKey.
 */
public class ValueKey<T> extends Key
{
	public final T value;

	public ValueKey(T aValue)
	{
		value = aValue;
	}
}
