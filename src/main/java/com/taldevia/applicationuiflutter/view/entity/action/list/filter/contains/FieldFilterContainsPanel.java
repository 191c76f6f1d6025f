/*
 * Builds the filter panel for a "contains" test on a string field in an entity list view.
 * createFieldFilter makes a FieldFilterContains for the panel's entity and field. getFieldFilter
 * hands back the base class's filter typed as that class. createFilterInputComponent wraps a
 * string editor bound to the check-value model in a Promise that is already complete, because
 * nothing has to be loaded first.
 */
package com.taldevia.applicationuiflutter.view.entity.action.list.filter.contains;

import com.taldevia.applicationfrontend.domain.filter.contains.FieldFilterContains;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.entity.action.list.IEntityListView;
import com.taldevia.applicationuiflutter.view.entity.action.list.filter.FieldFilterPanelWithValue;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.rest.Promise;

public class FieldFilterContainsPanel extends FieldFilterPanelWithValue<String>
{
	public FieldFilterContainsPanel(IEntityListView aForm, String aFieldName) throws Exception
	{
		super(aForm, aFieldName);
	}
	
	@Override
	public FieldFilterContains getFieldFilter()
	{
		// The cast holds only while the base class keeps the filter that createFieldFilter built;
		// any other filter type raises ClassCastException.
		return (FieldFilterContains)super.getFieldFilter();
	}

	@Override
	public FieldFilterContains createFieldFilter() throws Exception
	{
		return new FieldFilterContains(getEntityName(), getFieldName());
	}
	
	@Override
	protected Promise<Widget> createFilterInputComponent() throws Exception
	{		
		Widget anInput = FlutterStage.getStage().getComponentProvider().buildEditString(null, this.getCheckValueModel(), 30);
		return Promise.asyncReturn(anInput);
	}	
	
}
