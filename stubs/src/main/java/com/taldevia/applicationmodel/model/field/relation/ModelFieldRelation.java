// Stand-in for the TALDEVIA application model (com.taldevia.applicationmodel), which is not available: a field pointing at rows of another entity.
package com.taldevia.applicationmodel.model.field.relation;

import com.taldevia.applicationmodel.model.field.ModelField;
import com.taldevia.applicationmodel.model.field.properties.ModelFieldProperties;

public class ModelFieldRelation extends ModelField
{
	private static final long serialVersionUID = 1L;

	// FOREIGN, PARENT and CHILD_SINGLE hold the id of the row they point at; CHILD_MULTIPLE holds nothing
	// (the children point at the parent through their PARENT field).
	public enum RelationType
	{
		FOREIGN,
		PARENT,
		CHILD_SINGLE,
		CHILD_MULTIPLE
	}

	private final RelationType relationType;
	private final String destinationEntityName;

	public ModelFieldRelation(String aName, ModelFieldProperties aProperties, RelationType aRelationType, String aDestinationEntityName)
	{
		super(aName, aProperties);
		relationType = aRelationType;
		destinationEntityName = aDestinationEntityName;
	}

	public RelationType getRelationType()
	{
		return relationType;
	}

	public String getDestinationEntityName()
	{
		return destinationEntityName;
	}
}
