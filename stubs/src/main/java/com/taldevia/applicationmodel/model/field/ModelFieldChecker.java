// Stand-in for the TALDEVIA application model (com.taldevia.applicationmodel), which is not available: tells the kinds of fields apart.
package com.taldevia.applicationmodel.model.field;

import com.taldevia.applicationmodel.model.field.enums.ModelFieldEnum;
import com.taldevia.applicationmodel.model.field.relation.ModelFieldRelation;
import com.taldevia.applicationmodel.model.field.relation.ModelFieldRelation.RelationType;
import com.taldevia.applicationmodel.model.field.typed.ModelFieldTyped;

public final class ModelFieldChecker
{
	private ModelFieldChecker()
	{
	}

	public static boolean isFieldTyped(ModelField aField)
	{
		return aField instanceof ModelFieldTyped;
	}

	public static boolean isFieldEnum(ModelField aField)
	{
		return aField instanceof ModelFieldEnum;
	}

	public static boolean isFieldRelation(ModelField aField)
	{
		return aField instanceof ModelFieldRelation;
	}

	public static boolean isFieldForeign(ModelField aField)
	{
		return isRelation(aField, RelationType.FOREIGN);
	}

	public static boolean isFieldParent(ModelField aField)
	{
		return isRelation(aField, RelationType.PARENT);
	}

	public static boolean isFieldChildSingle(ModelField aField)
	{
		return isRelation(aField, RelationType.CHILD_SINGLE);
	}

	public static boolean isFieldChildMultiple(ModelField aField)
	{
		return isRelation(aField, RelationType.CHILD_MULTIPLE);
	}

	@SuppressWarnings("rawtypes")
	public static boolean isFieldTypedPrimary(ModelFieldTyped aField)
	{
		return aField != null && aField.isPrimary();
	}

	private static boolean isRelation(ModelField aField, RelationType aType)
	{
		return aField instanceof ModelFieldRelation && ((ModelFieldRelation) aField).getRelationType() == aType;
	}
}
