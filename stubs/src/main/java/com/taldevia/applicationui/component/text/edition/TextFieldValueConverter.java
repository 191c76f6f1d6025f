// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: a text converter over a formatter and a parser.
package com.taldevia.applicationui.component.text.edition;

import java.util.Locale;

public class TextFieldValueConverter<T> implements ITextFieldValueConverter<T>
{
	private static final long serialVersionUID = 1L;

	private final ConverterFormater<T> formater;
	private final ConverterParser<T> parser;

	public TextFieldValueConverter(ConverterFormater<T> aFormater, ConverterParser<T> aParser)
	{
		formater = aFormater;
		parser = aParser;
	}

	@Override
	public T parse(String aValue, Locale aLocale) throws Exception
	{
		return parser.parse(aValue, aLocale);
	}

	@Override
	public String format(T aValue, Locale aLocale) throws Exception
	{
		return formater.format(aValue, aLocale);
	}
}
