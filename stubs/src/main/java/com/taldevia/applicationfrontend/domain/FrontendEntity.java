// Stand-in for the TALDEVIA front-end model (com.taldevia.applicationfrontend), which is not available: an entity row over its JSON.
package com.taldevia.applicationfrontend.domain;

import java.io.Serializable;

import org.json.JSONObject;

import com.taldevia.datatype.util.json.JSONWrapper;

// The JSON holds the field values in their stored form (see FrontEndModelField); "id" is the entity id.
public class FrontendEntity implements Serializable
{
	private static final long serialVersionUID = 1L;

	public static final String ID = "id";

	private final String entityName;
	private final JSONWrapper data;

	public FrontendEntity(String anEntityName, JSONObject aJSON)
	{
		entityName = anEntityName;
		data = new JSONWrapper(aJSON != null ? aJSON : new JSONObject());
	}

	public String getEntityName()
	{
		return entityName;
	}

	// null for an entity not saved yet.
	public Integer getEntityId()
	{
		JSONObject aJSON = data.getJSON();
		return aJSON.has(ID) && !aJSON.isNull(ID) ? aJSON.getInt(ID) : null;
	}

	public JSONWrapper getData()
	{
		return data;
	}

	// A deep copy.
	public FrontendEntity copy()
	{
		return new FrontendEntity(entityName, copyJSON());
	}

	protected JSONObject copyJSON()
	{
		return new JSONObject(data.getJSON().toString());
	}

	@Override
	public String toString()
	{
		return data.getJSON().toString();
	}
}
