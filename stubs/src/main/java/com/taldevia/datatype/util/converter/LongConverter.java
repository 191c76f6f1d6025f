// Stand-in for the TALDEVIA framework data types (com.taldevia.datatype), which are not available: converts Long values.
package com.taldevia.datatype.util.converter;

public class LongConverter extends DataTypeConverter<Long>
{
	private static final long serialVersionUID = 1L;
	private static final LongConverter INSTANCE = new LongConverter();

	public static LongConverter getInstance()
	{
		return INSTANCE;
	}

	@Override
	public Long parseFromString(String aValue)
	{
		return isBlank(aValue) ? null : Long.valueOf(aValue.trim());
	}

	@Override
	public String formatAsString(Long aValue)
	{
		return aValue == null ? null : aValue.toString();
	}
}
