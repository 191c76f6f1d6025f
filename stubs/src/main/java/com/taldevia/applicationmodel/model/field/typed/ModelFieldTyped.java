// Stand-in for the TALDEVIA application model (com.taldevia.applicationmodel), which is not available: a field holding a value of a data type (T is its Java type).
package com.taldevia.applicationmodel.model.field.typed;

import com.taldevia.applicationmodel.model.field.ModelField;
import com.taldevia.applicationmodel.model.field.properties.ModelFieldProperties;
import com.taldevia.datatype.DataType;

public class ModelFieldTyped<T> extends ModelField
{
	private static final long serialVersionUID = 1L;

	private final DataType type;
	private final boolean primary;

	public ModelFieldTyped(String aName, ModelFieldProperties aProperties, DataType aType, boolean isPrimary)
	{
		super(aName, aProperties);
		type = aType;
		primary = isPrimary;
	}

	public DataType getType()
	{
		return type;
	}

	// The primary key field (the entity id).
	public boolean isPrimary()
	{
		return primary;
	}
}
