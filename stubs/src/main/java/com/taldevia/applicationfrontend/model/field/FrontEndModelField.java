// Stand-in for the TALDEVIA front-end model (com.taldevia.applicationfrontend), which is not available: typed access to one field of entity rows.
package com.taldevia.applicationfrontend.model.field;

import java.util.Comparator;

import org.json.JSONObject;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationmodel.model.field.ModelField;
import com.taldevia.applicationmodel.model.field.ModelFieldChecker;
import com.taldevia.applicationmodel.model.field.typed.ModelFieldTyped;
import com.taldevia.datatype.DataType;
import com.taldevia.datatype.filedata.FileData;

// Values: typed fields as their DataType's Java value (COLOR a ColorEnum name), enums as the value name,
// foreign / parent / child-single relations as the Integer id they point at; child-multiple ones are not stored.
// In the row's JSON: numbers, booleans, file data as its JSON object, everything else in its string form.
public class FrontEndModelField
{
	private final ModelField field;

	public FrontEndModelField(ModelField aField)
	{
		field = aField;
	}

	public ModelField getField()
	{
		return field;
	}

	private String getName()
	{
		return field.getName();
	}

	// null for fields that are not typed.
	private DataType getType()
	{
		return ModelFieldChecker.isFieldTyped(field) ? ((ModelFieldTyped<?>) field).getType() : null;
	}

	private boolean isStored()
	{
		return !ModelFieldChecker.isFieldChildMultiple(field);
	}

	private boolean isId()
	{
		return ModelFieldChecker.isFieldRelation(field);
	}

	public Object getValue(FrontendEntity anEntity) throws Exception
	{
		JSONObject aJSON = anEntity.getData().getJSON();
		if (!isStored() || !aJSON.has(getName()) || aJSON.isNull(getName()))
		{
			return null;
		}
		Object aValue = aJSON.get(getName());
		if (isId())
		{
			return ((Number) aValue).intValue();
		}
		DataType aType = getType();
		if (aType == null)
		{
			return aValue.toString();
		}
		if (aValue instanceof Number)
		{
			Number aNumber = (Number) aValue;
			switch (aType)
			{
				case INTEGER:
					return aNumber.intValue();
				case LONG:
					return aNumber.longValue();
				case DOUBLE:
					return aNumber.doubleValue();
				default:
					break;
			}
		}
		return aType.getConverter().parseFromString(aValue.toString());
	}

	public void setValue(FrontendEntity anEntity, Object aValue) throws Exception
	{
		if (!isStored())
		{
			return;
		}
		JSONObject aJSON = anEntity.getData().getJSON();
		DataType aType = getType();
		if (aValue == null)
		{
			aJSON.remove(getName());
		}
		else if (aType == DataType.FILEDATA)
		{
			aJSON.put(getName(), ((FileData) aValue).toJSON());
		}
		else if (aType == null || aValue instanceof Number || aValue instanceof Boolean)
		{
			aJSON.put(getName(), aValue);
		}
		else
		{
			aJSON.put(getName(), aType.getConverter().genericFormatAsString(aValue));
		}
	}

	public String getStringValue(FrontendEntity anEntity) throws Exception
	{
		Object aValue = getValue(anEntity);
		if (aValue == null)
		{
			return null;
		}
		DataType aType = getType();
		return aType == null ? aValue.toString() : aType.getConverter().genericFormatAsString(aValue);
	}

	public void setStringValue(FrontendEntity anEntity, String aValue) throws Exception
	{
		if (aValue == null || aValue.isEmpty())
		{
			setValue(anEntity, null);
			return;
		}
		DataType aType = getType();
		if (aType != null)
		{
			setValue(anEntity, aType.getConverter().parseFromString(aValue));
		}
		else
		{
			setValue(anEntity, isId() ? (Object) Integer.valueOf(aValue.trim()) : aValue);
		}
	}

	// Ascending, missing values first.
	public Comparator<FrontendEntity> getComparator()
	{
		return (anEntity, anOther) -> compareValues(readForSort(anEntity), readForSort(anOther));
	}

	public Comparator<FrontendEntity> getInvertedComparator()
	{
		return getComparator().reversed();
	}

	private Object readForSort(FrontendEntity anEntity)
	{
		try
		{
			Object aValue = getValue(anEntity);
			return aValue == null || aValue instanceof Comparable ? aValue : getStringValue(anEntity);
		}
		catch (Exception e)
		{
			return null;
		}
	}

	// Orders two field values: null first, numbers by value, strings without case, else their natural order.
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static int compareValues(Object aValue, Object anOther)
	{
		if (aValue == null || anOther == null)
		{
			return aValue == null ? (anOther == null ? 0 : -1) : 1;
		}
		if (aValue instanceof Number && anOther instanceof Number)
		{
			return Double.compare(((Number) aValue).doubleValue(), ((Number) anOther).doubleValue());
		}
		if (aValue instanceof String && anOther instanceof String)
		{
			int aResult = ((String) aValue).compareToIgnoreCase((String) anOther);
			return aResult != 0 ? aResult : ((String) aValue).compareTo((String) anOther);
		}
		if (aValue instanceof Comparable && aValue.getClass().isInstance(anOther))
		{
			return ((Comparable) aValue).compareTo(anOther);
		}
		return aValue.toString().compareTo(anOther.toString());
	}
}
