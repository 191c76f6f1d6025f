// Stand-in for the TALDEVIA front-end model (com.taldevia.applicationfrontend), which is not available: the client-side view of the application model.
package com.taldevia.applicationfrontend.model;

import java.util.LinkedHashMap;
import java.util.Map;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationfrontend.model.entity.FrontEndModelEntity;
import com.taldevia.applicationfrontend.model.field.FrontEndModelField;
import com.taldevia.applicationmodel.model.Model;
import com.taldevia.applicationmodel.model.entity.ModelEntity;
import com.taldevia.applicationmodel.model.field.ModelField;
import com.taldevia.applicationmodel.model.field.ModelFieldChecker;
import com.taldevia.applicationmodel.model.field.relation.ModelFieldRelation;
import com.taldevia.datatype.util.json.JSONWrapper;

public class FrontEndModel
{
	private static FrontEndModel instance = null;

	private final Model model;
	private final Map<String, FrontEndModelEntity> entities = new LinkedHashMap<>();

	private FrontEndModel(Model aModel)
	{
		model = aModel;
		for (ModelEntity anEntity : aModel.getEntities())
		{
			entities.put(anEntity.getName(), new FrontEndModelEntity(anEntity));
		}
	}

	public static FrontEndModel getInstance()
	{
		return instance;
	}

	// Builds the instance from Model.getInstance(), which must be loaded.
	public static void initialize() throws Exception
	{
		if (Model.getInstance() == null)
		{
			throw new Exception("The model is not loaded");
		}
		instance = new FrontEndModel(Model.getInstance());
	}

	public Model getModel()
	{
		return model;
	}

	public FrontEndModelEntity getEntity(String anEntityName)
	{
		return entities.get(anEntityName);
	}

	public Map<String, FrontEndModelEntity> getEntities()
	{
		return entities;
	}

	// null for an unknown entity or field.
	public FrontEndModelField getField(String anEntityName, String aFieldName)
	{
		FrontEndModelEntity anEntity = entities.get(anEntityName);
		return anEntity == null ? null : anEntity.getField(aFieldName);
	}

	public String display(FrontendEntity anEntity) throws Exception
	{
		return getExistingEntity(anEntity.getEntityName()).display(anEntity);
	}

	// The pattern with each ${path} replaced by the value at that path of the row's JSON.
	public Object extractFromPattern(FrontendEntity anEntity, String aPattern)
	{
		String aValue = JSONWrapper.extractPattern(anEntity.getData().getJSON(), aPattern);
		return aValue != null ? aValue : "";
	}

	// Points a new child row at its parent: the child's parent field towards the parent entity gets the parent id.
	public void setParentId(String aParentEntityName, String aChildFieldName, Integer aParentEntityId, FrontendEntity aChild) throws Exception
	{
		FrontEndModelEntity aChildEntity = getExistingEntity(aChild.getEntityName());
		for (ModelField aField : aChildEntity.getEntity().getFields())
		{
			if (ModelFieldChecker.isFieldParent(aField) && aParentEntityName.equals(((ModelFieldRelation) aField).getDestinationEntityName()))
			{
				aChildEntity.getField(aField.getName()).setValue(aChild, aParentEntityId);
				return;
			}
		}
		throw new Exception("No parent field towards(" + aParentEntityName + ") for field(" + aChildFieldName + ") in entity(" + aChild.getEntityName() + ")");
	}

	private FrontEndModelEntity getExistingEntity(String anEntityName) throws Exception
	{
		FrontEndModelEntity anEntity = entities.get(anEntityName);
		if (anEntity == null)
		{
			throw new Exception("Unknown entity(" + anEntityName + ")");
		}
		return anEntity;
	}
}
