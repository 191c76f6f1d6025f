// Stand-in for the TALDEVIA application model (com.taldevia.applicationmodel), which is not available: a foreign key field.
package com.taldevia.applicationmodel.model.field.relation.foreign;

import com.taldevia.applicationmodel.model.Model;
import com.taldevia.applicationmodel.model.entity.ModelEntity;
import com.taldevia.applicationmodel.model.field.properties.ModelFieldProperties;
import com.taldevia.applicationmodel.model.field.relation.ModelFieldRelation;

public class ModelFieldRelationForeign extends ModelFieldRelation
{
	private static final long serialVersionUID = 1L;

	private final Model model;

	public ModelFieldRelationForeign(String aName, ModelFieldProperties aProperties, String aDestinationEntityName, Model aModel)
	{
		super(aName, aProperties, RelationType.FOREIGN, aDestinationEntityName);
		model = aModel;
	}

	public ModelEntity getDestinationEntity()
	{
		return model.getEntity(getDestinationEntityName());
	}
}
