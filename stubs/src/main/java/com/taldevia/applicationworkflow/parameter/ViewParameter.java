// Stand-in for the TALDEVIA workflow (com.taldevia.applicationworkflow), which is not available: one named parameter of a transition.
package com.taldevia.applicationworkflow.parameter;

import java.io.Serializable;

public class ViewParameter implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final String name;
	private final String value;
	private final ViewParameterType type;

	// A value holding "${" is a PATTERN, any other a plain VALUE.
	public ViewParameter(String aName, String aValue)
	{
		name = aName;
		value = aValue;
		type = aValue != null && aValue.contains("${") ? ViewParameterType.PATTERN : ViewParameterType.VALUE;
	}

	public String getName()
	{
		return name;
	}

	public String getValue()
	{
		return value;
	}

	public ViewParameterType getType()
	{
		return type;
	}
}
