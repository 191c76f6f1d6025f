// Stand-in for the TALDEVIA framework data types (com.taldevia.datatype), which are not available: formats values for storage as strings.
package com.taldevia.datatype.util.string;

import com.taldevia.datatype.email.Email;
import com.taldevia.datatype.util.converter.EmailConverter;

public final class DataTypeToStringUtil
{
	private DataTypeToStringUtil()
	{
	}

	public static String formatEmail(Email aValue)
	{
		return EmailConverter.getInstance().formatAsString(aValue);
	}

	public static String formatBoolean(boolean aValue)
	{
		return String.valueOf(aValue);
	}
}
