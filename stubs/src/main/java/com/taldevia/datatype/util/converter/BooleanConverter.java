// Stand-in for the TALDEVIA framework data types (com.taldevia.datatype), which are not available: converts Boolean values.
package com.taldevia.datatype.util.converter;

public class BooleanConverter extends DataTypeConverter<Boolean>
{
	private static final long serialVersionUID = 1L;
	private static final BooleanConverter INSTANCE = new BooleanConverter();

	public static BooleanConverter getInstance()
	{
		return INSTANCE;
	}

	@Override
	public Boolean parseFromString(String aValue)
	{
		return isBlank(aValue) ? null : Boolean.valueOf(aValue.trim());
	}

	@Override
	public String formatAsString(Boolean aValue)
	{
		return aValue == null ? null : aValue.toString();
	}
}
