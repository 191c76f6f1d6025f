/*
 * Builds the filter panel for a "does not contain" test on a string field in an entity list view.
 * createFieldFilter makes a FieldFilterNotContains for the panel's entity and field.
 * getFieldFilter returns the base class's filter typed as that class. The input is a string editor
 * bound to the check-value model, returned in a Promise that is already complete.
 */
package com.taldevia.applicationuiflutter.view.entity.action.list.filter.contains;

import com.taldevia.applicationfrontend.domain.filter.contains.FieldFilterNotContains;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.entity.action.list.IEntityListView;
import com.taldevia.applicationuiflutter.view.entity.action.list.filter.FieldFilterPanelWithValue;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.rest.Promise;

public class FieldFilterNotContainsPanel extends FieldFilterPanelWithValue<String>
{
	public FieldFilterNotContainsPanel(IEntityListView aForm, String aFieldName) throws Exception
	{
		super(aForm, aFieldName);
	}
	
	@Override
	public FieldFilterNotContains getFieldFilter()
	{
		// The cast holds only while the stored filter is the one createFieldFilter built; any
		// other filter type raises ClassCastException.
		return (FieldFilterNotContains)super.getFieldFilter();
	}

	@Override
	public FieldFilterNotContains createFieldFilter() throws Exception
	{
		return new FieldFilterNotContains(getEntityName(), getFieldName());
	}

	@Override
	protected Promise<Widget> createFilterInputComponent() throws Exception
	{		
		Widget anInput = FlutterStage.getStage().getComponentProvider().buildEditString(null, this.getCheckValueModel(), 30);
		return Promise.asyncReturn(anInput);
	}	
	
}
