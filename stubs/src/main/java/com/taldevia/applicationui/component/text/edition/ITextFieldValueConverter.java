// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: converts a text field's text to its value and back.
package com.taldevia.applicationui.component.text.edition;

import java.io.Serializable;
import java.util.Locale;

public interface ITextFieldValueConverter<T> extends Serializable
{
	T parse(String aValue, Locale aLocale) throws Exception;

	String format(T aValue, Locale aLocale) throws Exception;
}
