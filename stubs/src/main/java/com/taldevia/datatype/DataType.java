// Stand-in for the TALDEVIA framework data types (com.taldevia.datatype), which are not available: field data types and their string converters.
package com.taldevia.datatype;

import com.taldevia.datatype.util.converter.BooleanConverter;
import com.taldevia.datatype.util.converter.DataTypeConverter;
import com.taldevia.datatype.util.converter.DateConverter;
import com.taldevia.datatype.util.converter.DoubleConverter;
import com.taldevia.datatype.util.converter.FileDataConverter;
import com.taldevia.datatype.util.converter.IntegerConverter;
import com.taldevia.datatype.util.converter.LongConverter;
import com.taldevia.datatype.util.converter.StringConverter;

// Java values: Strings for the STRING category (COLOR holds a ColorEnum name), Integer / Long / Double,
// Boolean, java.util.Date for the DATE category, FileData for FILEDATA.
public enum DataType
{
	TEXT(DataTypeCategory.STRING, StringConverter.getInstance()),
	TEXTAREA(DataTypeCategory.STRING, StringConverter.getInstance()),
	EMAIL(DataTypeCategory.STRING, StringConverter.getInstance()),
	URL(DataTypeCategory.STRING, StringConverter.getInstance()),
	PASSWORD(DataTypeCategory.STRING, StringConverter.getInstance()),
	COLOR(DataTypeCategory.STRING, StringConverter.getInstance()),
	INTEGER(DataTypeCategory.NUMBER, IntegerConverter.getInstance()),
	LONG(DataTypeCategory.NUMBER, LongConverter.getInstance()),
	DOUBLE(DataTypeCategory.NUMBER, DoubleConverter.getInstance()),
	BOOLEAN(DataTypeCategory.BOOLEAN, BooleanConverter.getInstance()),
	DAY(DataTypeCategory.DATE, new DateConverter("yyyy-MM-dd")),
	TIME(DataTypeCategory.DATE, new DateConverter("HH:mm")),
	TIMESTAMP(DataTypeCategory.DATE, new DateConverter("yyyy-MM-dd HH:mm")),
	MONTH(DataTypeCategory.DATE, new DateConverter("yyyy-MM")),
	YEAR(DataTypeCategory.DATE, new DateConverter("yyyy")),
	CHRONO(DataTypeCategory.DATE, new DateConverter("HH:mm:ss")),
	FILEDATA(DataTypeCategory.BINARY, FileDataConverter.getInstance());

	private final DataTypeCategory category;
	private final DataTypeConverter<?> converter;

	DataType(DataTypeCategory aCategory, DataTypeConverter<?> aConverter)
	{
		category = aCategory;
		converter = aConverter;
	}

	public DataTypeCategory getCategory()
	{
		return category;
	}

	@SuppressWarnings("rawtypes")
	public DataTypeConverter getConverter()
	{
		return converter;
	}
}
