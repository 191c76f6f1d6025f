// Stand-in for the TALDEVIA front-end model (com.taldevia.applicationfrontend), which is not available: a test on one field of entity rows.
package com.taldevia.applicationfrontend.domain.filter;

import java.io.Serializable;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationfrontend.model.FrontEndModel;
import com.taldevia.applicationfrontend.model.field.FrontEndModelField;

public abstract class FieldFilter implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final String entityName;
	private final String fieldName;
	private String id;

	protected FieldFilter(String anEntityName, String aFieldName)
	{
		entityName = anEntityName;
		fieldName = aFieldName;
		id = aFieldName;
	}

	public String getEntityName()
	{
		return entityName;
	}

	public String getFieldName()
	{
		return fieldName;
	}

	public String getId()
	{
		return id;
	}

	public void setId(String anId)
	{
		id = anId;
	}

	public FrontEndModelField getModelField() throws Exception
	{
		FrontEndModelField aField = FrontEndModel.getInstance().getField(entityName, fieldName);
		if (aField == null)
		{
			throw new Exception("Unknown field(" + entityName + "." + fieldName + ")");
		}
		return aField;
	}

	public abstract boolean accept(FrontendEntity anEntity) throws Exception;
}
