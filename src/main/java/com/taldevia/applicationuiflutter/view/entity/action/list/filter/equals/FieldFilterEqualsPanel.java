/*
 * Acts as the shared base for the equality filter panels. It fixes the filter to a
 * FieldFilterEquals for the panel's entity and field, and narrows getFieldFilter to that type.
 * Each subclass then supplies only createFilterInputComponent for its value type T.
 */
package com.taldevia.applicationuiflutter.view.entity.action.list.filter.equals;

import com.taldevia.applicationfrontend.domain.filter.equals.FieldFilterEquals;
import com.taldevia.applicationuiflutter.view.entity.action.list.IEntityListView;
import com.taldevia.applicationuiflutter.view.entity.action.list.filter.FieldFilterPanelWithValue;

public abstract class FieldFilterEqualsPanel<T> extends FieldFilterPanelWithValue<T>
{
	protected FieldFilterEqualsPanel(IEntityListView aForm, String aFieldName) throws Exception
	{
		super(aForm, aFieldName);
	}
	
	@Override
	public FieldFilterEquals getFieldFilter()
	{
		// The cast holds only while the base class keeps the filter built by createFieldFilter;
		// any other filter type raises ClassCastException.
		return (FieldFilterEquals)super.getFieldFilter();
	}

	@Override
	public FieldFilterEquals createFieldFilter() throws Exception
	{
		return new FieldFilterEquals(getEntityName(), getFieldName());
	}
	
}
