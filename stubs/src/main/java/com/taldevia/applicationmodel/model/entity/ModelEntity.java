// Stand-in for the TALDEVIA application model (com.taldevia.applicationmodel), which is not available: an entity and its fields, read from the model JSON.
package com.taldevia.applicationmodel.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.taldevia.applicationmetamodel.model.entity.ListType;
import com.taldevia.applicationmodel.model.Model;
import com.taldevia.applicationmodel.model.entity.properties.ModelEntityDisplayProperties;
import com.taldevia.applicationmodel.model.entity.properties.ModelEntityProperties;
import com.taldevia.applicationmodel.model.field.ModelField;
import com.taldevia.applicationmodel.model.field.enums.ModelFieldEnum;
import com.taldevia.applicationmodel.model.field.properties.ModelFieldProperties;
import com.taldevia.applicationmodel.model.field.properties.ModelFieldRightProperties;
import com.taldevia.applicationmodel.model.field.relation.ModelFieldRelation;
import com.taldevia.applicationmodel.model.field.relation.ModelFieldRelation.RelationType;
import com.taldevia.applicationmodel.model.field.relation.foreign.ModelFieldRelationForeign;
import com.taldevia.applicationmodel.model.field.typed.ModelFieldTyped;
import com.taldevia.datatype.DataType;

// JSON: {"name", "root", "indicator", "coloredIndicator", "adminOnly" (booleans, default false), "listType" (LIST | GRID),
// "display": [field names], "fields": [...]}. A field: {"name", "visible", "editable" (default true)} and one of
// "type": DataType name (+ "primary": true), "values": [enum value names], "relation": RelationType name + "destination".
public class ModelEntity implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final String name;
	private final boolean root;
	private final boolean indicator;
	private final boolean coloredIndicator;
	private final boolean adminOnly;
	private final ModelEntityProperties properties;
	private final Map<String, ModelField> fields = new LinkedHashMap<>();
	private final List<String> displayFieldNames = new ArrayList<>();

	public ModelEntity(JSONObject aJSON, Model aModel)
	{
		name = aJSON.getString("name");
		root = aJSON.optBoolean("root");
		indicator = aJSON.optBoolean("indicator");
		coloredIndicator = aJSON.optBoolean("coloredIndicator");
		adminOnly = aJSON.optBoolean("adminOnly");
		String aListType = aJSON.optString("listType", "");
		properties = new ModelEntityProperties(new ModelEntityDisplayProperties(aListType.isEmpty() ? null : ListType.valueOf(aListType)));
		JSONArray aFields = aJSON.getJSONArray("fields");
		for (int i = 0; i < aFields.length(); i++)
		{
			ModelField aField = buildField(aFields.getJSONObject(i), aModel);
			fields.put(aField.getName(), aField);
		}
		JSONArray aDisplay = aJSON.optJSONArray("display");
		for (int i = 0; aDisplay != null && i < aDisplay.length(); i++)
		{
			displayFieldNames.add(aDisplay.getString(i));
		}
	}

	private static ModelField buildField(JSONObject aJSON, Model aModel)
	{
		String aName = aJSON.getString("name");
		ModelFieldProperties aProperties = new ModelFieldProperties(
			new ModelFieldRightProperties(aJSON.optBoolean("visible", true), aJSON.optBoolean("editable", true)));
		if (aJSON.has("type"))
		{
			return new ModelFieldTyped<>(aName, aProperties, DataType.valueOf(aJSON.getString("type")), aJSON.optBoolean("primary"));
		}
		if (aJSON.has("values"))
		{
			List<String> aValues = new ArrayList<>();
			for (Object aValue : aJSON.getJSONArray("values"))
			{
				aValues.add(aValue.toString());
			}
			return new ModelFieldEnum(aName, aProperties, aValues);
		}
		RelationType aType = RelationType.valueOf(aJSON.getString("relation"));
		String aDestination = aJSON.getString("destination");
		if (aType == RelationType.FOREIGN)
		{
			return new ModelFieldRelationForeign(aName, aProperties, aDestination, aModel);
		}
		return new ModelFieldRelation(aName, aProperties, aType, aDestination);
	}

	public String getName()
	{
		return name;
	}

	public boolean isRoot()
	{
		return root;
	}

	public boolean isIndicator()
	{
		return indicator;
	}

	public boolean isColoredIndicator()
	{
		return coloredIndicator;
	}

	// Admin-only entities are allowed to admins alone.
	public boolean isAllowed(boolean isAdmin)
	{
		return !adminOnly || isAdmin;
	}

	public ModelEntityProperties getProperties()
	{
		return properties;
	}

	// In declaration order.
	public List<ModelField> getFields()
	{
		return new ArrayList<>(fields.values());
	}

	// null when the entity has no such field.
	public ModelField getField(String aFieldName)
	{
		return fields.get(aFieldName);
	}

	public List<String> getVisibleFieldNames()
	{
		List<String> aNames = new ArrayList<>();
		for (ModelField aField : fields.values())
		{
			if (aField.getProperties().getRightProperties().isVisible())
			{
				aNames.add(aField.getName());
			}
		}
		return aNames;
	}

	// The fields whose values, joined by a space, label a row; empty when the model names none.
	public List<String> getDisplayFieldNames()
	{
		return new ArrayList<>(displayFieldNames);
	}
}
