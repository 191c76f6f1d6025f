/*
 * Supplies the input for a Date "not equals" filter: a time editor bound to the inherited
 * check-value model, returned as an already-resolved promise.
 */
package com.taldevia.applicationuiflutter.view.entity.action.list.filter.equals;

import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.entity.action.list.IEntityListView;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.rest.Promise;

import java.util.Date;

public class FieldFilterNotEqualsTimePanel extends FieldFilterNotEqualsPanel<Date> {

	public FieldFilterNotEqualsTimePanel(IEntityListView aForm, String aFieldName) throws Exception {
		super(aForm, aFieldName);
	}
	
	@Override
	protected Promise<Widget> createFilterInputComponent() throws Exception {
		// Unlike the timestamp variant, this uses buildEditTime.
		Widget anInput = FlutterStage.getStage().getComponentProvider().buildEditTime(null, getCheckValueModel());
		return Promise.asyncReturn(anInput);
	}

}
