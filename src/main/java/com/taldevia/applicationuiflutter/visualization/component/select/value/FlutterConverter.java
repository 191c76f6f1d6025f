/*
 * Wraps a text-field value converter to turn strings into values and values back into strings for
 * a given locale.
 */
package com.taldevia.applicationuiflutter.visualization.component.select.value;

import com.taldevia.applicationui.component.text.edition.ITextFieldValueConverter;

import java.util.Locale;

public class FlutterConverter<VALUE> {

	private final ITextFieldValueConverter<VALUE> converter;

	public FlutterConverter(final ITextFieldValueConverter<VALUE> aConverter) {
		this.converter = aConverter;
	}

	public VALUE convertToObject(final String aValue, final Locale aLocale) throws Exception {
		try {
			return this.converter.parse(aValue, aLocale);
		} catch (final Exception e) {
			// Parse failures are rethrown wrapped in a plain Exception that keeps the original as
			// its cause.
			throw new Exception(e);
		}
	}

	public String convertToString(final VALUE aValue, final Locale aLocale) {
		try {
			return this.converter.format(aValue, aLocale);
		} catch (final Exception e) {
			// Format failures are printed and give null instead of an exception, so callers must
			// handle a null string.
			e.printStackTrace();
			return null;
		}
	}
}
