// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: formats a value as text.
package com.taldevia.applicationui.component.text.edition;

import java.util.Locale;

@FunctionalInterface
public interface ConverterFormater<T>
{
	String format(T aValue, Locale aLocale) throws Exception;
}
