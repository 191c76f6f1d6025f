// Stand-in for the TALDEVIA application model (com.taldevia.applicationmodel), which is not available: the properties of an entity.
package com.taldevia.applicationmodel.model.entity.properties;

import java.io.Serializable;

public class ModelEntityProperties implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final ModelEntityDisplayProperties displayProperties;

	public ModelEntityProperties(ModelEntityDisplayProperties aDisplayProperties)
	{
		displayProperties = aDisplayProperties;
	}

	public ModelEntityDisplayProperties getDisplayProperties()
	{
		return displayProperties;
	}
}
