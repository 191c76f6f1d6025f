// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: services' LengthLimitingTextInputFormatter.
package com.taldevia.flutter.libraries.services;

public class LengthLimitingTextInputFormatter extends TextInputFormatter
{
	public final int maxLength;

	public LengthLimitingTextInputFormatter(int aMaxLength)
	{
		maxLength = aMaxLength;
	}

	@Override
	public String format(String aText)
	{
		// Counts UTF-16 units, where Flutter counts characters.
		return aText.length() > maxLength ? aText.substring(0, maxLength) : aText;
	}
}
