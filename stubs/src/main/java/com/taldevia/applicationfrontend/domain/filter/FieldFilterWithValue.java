// Stand-in for the TALDEVIA front-end model (com.taldevia.applicationfrontend), which is not available: a field test against a value.
package com.taldevia.applicationfrontend.domain.filter;

import com.taldevia.applicationfrontend.domain.FrontendEntity;

// Without a check value (null or empty text) the filter keeps every row.
public abstract class FieldFilterWithValue extends FieldFilter
{
	private static final long serialVersionUID = 1L;

	private Object checkValue = null;

	protected FieldFilterWithValue(String anEntityName, String aFieldName)
	{
		super(anEntityName, aFieldName);
	}

	public Object getCheckValue()
	{
		return checkValue;
	}

	public void setCheckValue(Object aCheckValue)
	{
		checkValue = aCheckValue;
	}

	@Override
	public boolean accept(FrontendEntity anEntity) throws Exception
	{
		if (checkValue == null || "".equals(checkValue))
		{
			return true;
		}
		return accept(anEntity, checkValue);
	}

	protected abstract boolean accept(FrontendEntity anEntity, Object aCheckValue) throws Exception;
}
