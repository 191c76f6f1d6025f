// Stand-in for the TALDEVIA framework data types (com.taldevia.datatype), which are not available: converts a data type's Java value to and from its string form.
package com.taldevia.datatype.util.converter;

import java.io.Serializable;

// null and "" parse to null; null formats to null.
public abstract class DataTypeConverter<T> implements Serializable
{
	private static final long serialVersionUID = 1L;

	public abstract T parseFromString(String aValue) throws Exception;

	public abstract String formatAsString(T aValue) throws Exception;

	@SuppressWarnings("unchecked")
	public String genericFormatAsString(Object aValue) throws Exception
	{
		return formatAsString((T) aValue);
	}

	protected static boolean isBlank(String aValue)
	{
		return aValue == null || aValue.trim().isEmpty();
	}
}
