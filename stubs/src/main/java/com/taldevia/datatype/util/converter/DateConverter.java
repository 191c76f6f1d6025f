// Stand-in for the TALDEVIA framework data types (com.taldevia.datatype), which are not available: converts dates and times with a fixed pattern.
package com.taldevia.datatype.util.converter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateConverter extends DataTypeConverter<Date>
{
	private static final long serialVersionUID = 1L;

	private final String pattern;

	public DateConverter(String aPattern)
	{
		pattern = aPattern;
	}

	public String getPattern()
	{
		return pattern;
	}

	@Override
	public Date parseFromString(String aValue) throws Exception
	{
		return isBlank(aValue) ? null : createFormat().parse(aValue.trim());
	}

	@Override
	public String formatAsString(Date aValue)
	{
		return aValue == null ? null : createFormat().format(aValue);
	}

	private SimpleDateFormat createFormat()
	{
		SimpleDateFormat aFormat = new SimpleDateFormat(pattern);
		aFormat.setLenient(false);
		return aFormat;
	}
}
