// Stand-in for the TALDEVIA application model (com.taldevia.applicationmodel), which is not available: one value of an enum field.
package com.taldevia.applicationmodel.model.field.enums;

import java.io.Serializable;

public class ModelFieldEnumValue implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final String name;

	public ModelFieldEnumValue(String aName)
	{
		name = aName;
	}

	public String getName()
	{
		return name;
	}
}
