// Stand-in for the TALDEVIA framework data types (com.taldevia.datatype), which are not available: converts Integer values.
package com.taldevia.datatype.util.converter;

public class IntegerConverter extends DataTypeConverter<Integer>
{
	private static final long serialVersionUID = 1L;
	private static final IntegerConverter INSTANCE = new IntegerConverter();

	public static IntegerConverter getInstance()
	{
		return INSTANCE;
	}

	@Override
	public Integer parseFromString(String aValue)
	{
		return isBlank(aValue) ? null : Integer.valueOf(aValue.trim());
	}

	@Override
	public String formatAsString(Integer aValue)
	{
		return aValue == null ? null : aValue.toString();
	}
}
