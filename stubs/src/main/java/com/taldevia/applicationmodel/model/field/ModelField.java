// Stand-in for the TALDEVIA application model (com.taldevia.applicationmodel), which is not available: a field of an entity.
package com.taldevia.applicationmodel.model.field;

import java.io.Serializable;

import com.taldevia.applicationmodel.model.field.properties.ModelFieldProperties;

public abstract class ModelField implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final String name;
	private final ModelFieldProperties properties;

	protected ModelField(String aName, ModelFieldProperties aProperties)
	{
		name = aName;
		properties = aProperties;
	}

	public String getName()
	{
		return name;
	}

	public ModelFieldProperties getProperties()
	{
		return properties;
	}
}
