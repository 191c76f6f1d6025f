// Stand-in for the TALDEVIA front-end model (com.taldevia.applicationfrontend), which is not available: keeps the rows whose field value is upper than or equal to the value.
package com.taldevia.applicationfrontend.domain.filter.compare.upper;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationfrontend.domain.filter.FieldFilterWithValue;
import com.taldevia.applicationfrontend.model.field.FrontEndModelField;

public class FieldFilterUpperOrEquals extends FieldFilterWithValue
{
	private static final long serialVersionUID = 1L;

	public FieldFilterUpperOrEquals(String anEntityName, String aFieldName)
	{
		super(anEntityName, aFieldName);
	}

	@Override
	protected boolean accept(FrontendEntity anEntity, Object aCheckValue) throws Exception
	{
		Object aValue = getModelField().getValue(anEntity);
		return aValue != null && FrontEndModelField.compareValues(aValue, aCheckValue) >= 0;
	}
}
