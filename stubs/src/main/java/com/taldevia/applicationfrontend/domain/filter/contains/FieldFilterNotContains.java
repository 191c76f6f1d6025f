// Stand-in for the TALDEVIA front-end model (com.taldevia.applicationfrontend), which is not available: keeps the rows whose field text does not contain the value, whatever the case.
package com.taldevia.applicationfrontend.domain.filter.contains;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationfrontend.domain.filter.FieldFilterWithValue;

public class FieldFilterNotContains extends FieldFilterWithValue
{
	private static final long serialVersionUID = 1L;

	public FieldFilterNotContains(String anEntityName, String aFieldName)
	{
		super(anEntityName, aFieldName);
	}

	@Override
	protected boolean accept(FrontendEntity anEntity, Object aCheckValue) throws Exception
	{
		String aValue = getModelField().getStringValue(anEntity);
		return aValue == null || !aValue.toLowerCase().contains(aCheckValue.toString().toLowerCase());
	}
}
