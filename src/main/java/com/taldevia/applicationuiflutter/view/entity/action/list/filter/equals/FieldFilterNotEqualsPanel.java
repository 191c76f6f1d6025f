/*
 * Acts as the shared base for the inequality filter panels. It fixes the filter to a
 * FieldFilterNotEquals for the panel's entity and field, and narrows getFieldFilter to that type.
 * Each subclass adds only createFilterInputComponent for its value type T.
 */
package com.taldevia.applicationuiflutter.view.entity.action.list.filter.equals;

import com.taldevia.applicationfrontend.domain.filter.equals.FieldFilterNotEquals;
import com.taldevia.applicationuiflutter.view.entity.action.list.IEntityListView;
import com.taldevia.applicationuiflutter.view.entity.action.list.filter.FieldFilterPanelWithValue;

public abstract class FieldFilterNotEqualsPanel<T> extends FieldFilterPanelWithValue<T>
{
	protected FieldFilterNotEqualsPanel(IEntityListView aForm, String aFieldName) throws Exception
	{
		super(aForm, aFieldName);
	}
	
	@Override
	public FieldFilterNotEquals getFieldFilter()
	{
		// The cast holds only while the stored filter is the one createFieldFilter built; any
		// other filter type raises ClassCastException.
		return (FieldFilterNotEquals)super.getFieldFilter();
	}

	@Override
	public FieldFilterNotEquals createFieldFilter() throws Exception
	{
		return new FieldFilterNotEquals(getEntityName(), getFieldName());
	}
	
}
