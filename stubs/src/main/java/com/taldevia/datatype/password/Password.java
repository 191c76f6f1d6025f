// Stand-in for the TALDEVIA framework data types (com.taldevia.datatype), which are not available: a password value.
package com.taldevia.datatype.password;

import java.io.Serializable;

public class Password implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final String value;

	public Password(String aValue)
	{
		value = aValue;
	}

	public String getValue()
	{
		return value;
	}
}
