// Stand-in for the TALDEVIA framework data types (com.taldevia.datatype), which are not available: converts Double values.
package com.taldevia.datatype.util.converter;

public class DoubleConverter extends DataTypeConverter<Double>
{
	private static final long serialVersionUID = 1L;
	private static final DoubleConverter INSTANCE = new DoubleConverter();

	public static DoubleConverter getInstance()
	{
		return INSTANCE;
	}

	@Override
	public Double parseFromString(String aValue)
	{
		return isBlank(aValue) ? null : Double.valueOf(aValue.trim());
	}

	@Override
	public String formatAsString(Double aValue)
	{
		return aValue == null ? null : aValue.toString();
	}
}
