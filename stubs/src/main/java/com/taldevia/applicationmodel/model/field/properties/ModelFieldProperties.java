// Stand-in for the TALDEVIA application model (com.taldevia.applicationmodel), which is not available: the properties of a field.
package com.taldevia.applicationmodel.model.field.properties;

import java.io.Serializable;

public class ModelFieldProperties implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final ModelFieldRightProperties rightProperties;

	public ModelFieldProperties(ModelFieldRightProperties aRightProperties)
	{
		rightProperties = aRightProperties;
	}

	public ModelFieldRightProperties getRightProperties()
	{
		return rightProperties;
	}
}
