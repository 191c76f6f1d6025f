/*
 * Not-equals filter panel for a date field. The input is a date editor bound to the check-value
 * model inherited from the superclass.
 */
package com.taldevia.applicationuiflutter.view.entity.action.list.filter.equals;

import com.taldevia.applicationfrontend.domain.filter.equals.FieldFilterNotEquals;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.entity.action.list.IEntityListView;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.rest.Promise;

import java.util.Date;

public class FieldFilterNotEqualsDateDayPanel  extends FieldFilterNotEqualsPanel<Date>{

	/**
	 * The filter argument is not used; only the form and field name go to the superclass.
	 */
	public FieldFilterNotEqualsDateDayPanel(IEntityListView aForm, String aFieldName, FieldFilterNotEquals aFilter) throws Exception {
		super(aForm, aFieldName);
	}

	@Override
	protected Promise<Widget> createFilterInputComponent() throws Exception {
		Widget anInput = FlutterStage.getStage().getComponentProvider().buildEditDate(null, getCheckValueModel());
		return Promise.asyncReturn(anInput); 
	}
}
