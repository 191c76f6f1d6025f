// Stand-in for the TALDEVIA framework data types (com.taldevia.datatype), which are not available: an e-mail address.
package com.taldevia.datatype.email;

import java.io.Serializable;
import java.util.Objects;

public class Email implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final String value;

	public Email(String aValue)
	{
		value = aValue;
	}

	public String getValue()
	{
		return value;
	}

	@Override
	public boolean equals(Object anObject)
	{
		return anObject instanceof Email && Objects.equals(value, ((Email) anObject).value);
	}

	@Override
	public int hashCode()
	{
		return Objects.hashCode(value);
	}

	@Override
	public String toString()
	{
		return value;
	}
}
