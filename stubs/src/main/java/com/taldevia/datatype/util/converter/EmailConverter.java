// Stand-in for the TALDEVIA framework data types (com.taldevia.datatype), which are not available: converts e-mail addresses.
package com.taldevia.datatype.util.converter;

import com.taldevia.datatype.email.Email;

public class EmailConverter extends DataTypeConverter<Email>
{
	private static final long serialVersionUID = 1L;
	private static final EmailConverter INSTANCE = new EmailConverter();

	public static EmailConverter getInstance()
	{
		return INSTANCE;
	}

	@Override
	public Email parseFromString(String aValue)
	{
		return isBlank(aValue) ? null : new Email(aValue.trim());
	}

	@Override
	public String formatAsString(Email aValue)
	{
		return aValue == null ? null : aValue.getValue();
	}
}
