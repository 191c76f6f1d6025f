// Stand-in for the TALDEVIA framework data types (com.taldevia.datatype), which are not available: parses stored strings (null for null or empty).
package com.taldevia.datatype.util.string;

import com.taldevia.datatype.email.Email;
import com.taldevia.datatype.util.converter.BooleanConverter;
import com.taldevia.datatype.util.converter.EmailConverter;

public final class StringToDataTypeUtil
{
	private StringToDataTypeUtil()
	{
	}

	public static Email parseEmail(String aValue)
	{
		return EmailConverter.getInstance().parseFromString(aValue);
	}

	public static Boolean parseBoolean(String aValue)
	{
		return BooleanConverter.getInstance().parseFromString(aValue);
	}
}
