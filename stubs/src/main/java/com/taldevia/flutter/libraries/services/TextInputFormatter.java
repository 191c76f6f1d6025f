// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: services' TextInputFormatter.
package com.taldevia.flutter.libraries.services;

/**
 * Flutter's formatter gets the old and new values; this one gets only the text.
 */
public abstract class TextInputFormatter
{
	// The text a user's entry becomes
	public abstract String format(String aText);
}
