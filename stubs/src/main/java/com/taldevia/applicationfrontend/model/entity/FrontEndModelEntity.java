// Stand-in for the TALDEVIA front-end model (com.taldevia.applicationfrontend), which is not available: an entity of the model and its fields.
package com.taldevia.applicationfrontend.model.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationfrontend.model.field.FrontEndModelField;
import com.taldevia.applicationmodel.model.entity.ModelEntity;
import com.taldevia.applicationmodel.model.field.ModelField;
import com.taldevia.applicationmodel.model.field.ModelFieldChecker;
import com.taldevia.applicationmodel.model.field.typed.ModelFieldTyped;
import com.taldevia.datatype.DataType;

public class FrontEndModelEntity
{
	private final ModelEntity entity;
	private final Map<String, FrontEndModelField> fields = new LinkedHashMap<>();

	public FrontEndModelEntity(ModelEntity anEntity)
	{
		entity = anEntity;
		for (ModelField aField : anEntity.getFields())
		{
			fields.put(aField.getName(), new FrontEndModelField(aField));
		}
	}

	public ModelEntity getEntity()
	{
		return entity;
	}

	// null when the entity has no such field.
	public FrontEndModelField getField(String aFieldName)
	{
		return fields.get(aFieldName);
	}

	// The label of a row: the model's display fields joined by a space, else its first TEXT
	// (then TEXTAREA) field with a value, else "<entity> <id>".
	public String display(FrontendEntity anEntity) throws Exception
	{
		List<String> aDisplayFieldNames = entity.getDisplayFieldNames();
		if (!aDisplayFieldNames.isEmpty())
		{
			StringBuilder aText = new StringBuilder();
			for (String aFieldName : aDisplayFieldNames)
			{
				String aValue = fields.get(aFieldName).getStringValue(anEntity);
				if (aValue != null && !aValue.isEmpty())
				{
					aText.append(aText.length() > 0 ? " " : "").append(aValue);
				}
			}
			if (aText.length() > 0)
			{
				return aText.toString();
			}
		}
		for (DataType aType : new DataType[] { DataType.TEXT, DataType.TEXTAREA })
		{
			for (FrontEndModelField aField : fields.values())
			{
				if (ModelFieldChecker.isFieldTyped(aField.getField()) && ((ModelFieldTyped<?>) aField.getField()).getType() == aType)
				{
					String aValue = aField.getStringValue(anEntity);
					if (aValue != null && !aValue.isEmpty())
					{
						return aValue;
					}
				}
			}
		}
		return entity.getName() + " " + anEntity.getEntityId();
	}
}
