// Stand-in for the TALDEVIA application model (com.taldevia.applicationmodel), which is not available: the application's entities, read from the model JSON.
package com.taldevia.applicationmodel.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.taldevia.applicationmodel.model.entity.ModelEntity;
import com.taldevia.applicationmodel.model.field.ModelField;
import com.taldevia.applicationmodel.model.field.relation.ModelFieldRelation;

// JSON: {"entities": [entity, ...]} (entity form in ModelEntity).
public class Model implements Serializable
{
	private static final long serialVersionUID = 1L;

	private static Model instance;

	private final Map<String, ModelEntity> entities = new LinkedHashMap<>();

	public Model(JSONObject aJSON) throws Exception
	{
		JSONArray anEntities = aJSON.getJSONArray("entities");
		for (int i = 0; i < anEntities.length(); i++)
		{
			ModelEntity anEntity = new ModelEntity(anEntities.getJSONObject(i), this);
			entities.put(anEntity.getName(), anEntity);
		}
		for (ModelEntity anEntity : entities.values())
		{
			for (ModelField aField : anEntity.getFields())
			{
				if (aField instanceof ModelFieldRelation && getEntity(((ModelFieldRelation) aField).getDestinationEntityName()) == null)
				{
					throw new Exception("Unknown destination entity of field(" + anEntity.getName() + "." + aField.getName() + ")");
				}
			}
		}
	}

	// null until initialize has run.
	public static Model getInstance()
	{
		return instance;
	}

	public static void initialize(JSONObject aJSON) throws Exception
	{
		instance = new Model(aJSON);
	}

	// null when there is no such entity.
	public ModelEntity getEntity(String anEntityName)
	{
		return entities.get(anEntityName);
	}

	// In declaration order.
	public List<ModelEntity> getEntities()
	{
		return new ArrayList<>(entities.values());
	}

	public List<ModelEntity> getRootEntities()
	{
		List<ModelEntity> aRoots = new ArrayList<>();
		for (ModelEntity anEntity : entities.values())
		{
			if (anEntity.isRoot())
			{
				aRoots.add(anEntity);
			}
		}
		return aRoots;
	}

	public List<String> getVisibleFieldNames(String anEntityName) throws Exception
	{
		return getExistingEntity(anEntityName).getVisibleFieldNames();
	}

	// The entity a foreign, parent or child field points at.
	public String getDestinationEntityName(String anEntityName, String aRelationFieldName) throws Exception
	{
		ModelField aField = getExistingEntity(anEntityName).getField(aRelationFieldName);
		if (!(aField instanceof ModelFieldRelation))
		{
			throw new Exception("No relation field(" + anEntityName + "." + aRelationFieldName + ")");
		}
		return ((ModelFieldRelation) aField).getDestinationEntityName();
	}

	private ModelEntity getExistingEntity(String anEntityName) throws Exception
	{
		ModelEntity anEntity = entities.get(anEntityName);
		if (anEntity == null)
		{
			throw new Exception("Unknown entity(" + anEntityName + ")");
		}
		return anEntity;
	}
}
