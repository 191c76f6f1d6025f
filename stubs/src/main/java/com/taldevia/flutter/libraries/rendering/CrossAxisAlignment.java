// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: rendering's CrossAxisAlignment.
package com.taldevia.flutter.libraries.rendering;

/**
 * Only start and center exist here, unlike Flutter's five values.
 */
public enum CrossAxisAlignment
{
	start, center
}
