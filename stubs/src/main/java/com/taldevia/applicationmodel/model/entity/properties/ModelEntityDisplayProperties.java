// Stand-in for the TALDEVIA application model (com.taldevia.applicationmodel), which is not available: how an entity is displayed.
package com.taldevia.applicationmodel.model.entity.properties;

import java.io.Serializable;

import com.taldevia.applicationmetamodel.model.entity.ListType;

public class ModelEntityDisplayProperties implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final ListType listType;

	public ModelEntityDisplayProperties(ListType aListType)
	{
		listType = aListType;
	}

	// null when the model names none.
	public ListType getListType()
	{
		return listType;
	}
}
