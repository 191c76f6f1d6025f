// Stand-in for the TALDEVIA framework data types (com.taldevia.datatype), which are not available: the identity converter of text values.
package com.taldevia.datatype.util.converter;

public class StringConverter extends DataTypeConverter<String>
{
	private static final long serialVersionUID = 1L;
	private static final StringConverter INSTANCE = new StringConverter();

	public static StringConverter getInstance()
	{
		return INSTANCE;
	}

	@Override
	public String parseFromString(String aValue)
	{
		return aValue == null || aValue.isEmpty() ? null : aValue;
	}

	@Override
	public String formatAsString(String aValue)
	{
		return aValue;
	}
}
