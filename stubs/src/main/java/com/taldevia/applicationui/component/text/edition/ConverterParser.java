// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: parses a value from text.
package com.taldevia.applicationui.component.text.edition;

import java.util.Locale;

@FunctionalInterface
public interface ConverterParser<T>
{
	T parse(String aValue, Locale aLocale) throws Exception;
}
