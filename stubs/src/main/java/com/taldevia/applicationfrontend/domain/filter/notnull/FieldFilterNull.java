// Stand-in for the TALDEVIA front-end model (com.taldevia.applicationfrontend), which is not available: keeps the rows without a value in the field.
package com.taldevia.applicationfrontend.domain.filter.notnull;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationfrontend.domain.filter.FieldFilter;

public class FieldFilterNull extends FieldFilter
{
	private static final long serialVersionUID = 1L;

	public FieldFilterNull(String anEntityName, String aFieldName)
	{
		super(anEntityName, aFieldName);
	}

	@Override
	public boolean accept(FrontendEntity anEntity) throws Exception
	{
		Object aValue = getModelField().getValue(anEntity);
		return aValue == null || "".equals(aValue);
	}
}
