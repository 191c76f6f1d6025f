/*
 * Builds the equality filter panel for String fields. FieldFilterEqualsPanel supplies the
 * FieldFilterEquals. This class adds only a string editor bound to the check-value model, returned
 * in a Promise that is already complete. It passes 10 where the contains panels pass 30.
 */
package com.taldevia.applicationuiflutter.view.entity.action.list.filter.equals;

import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.entity.action.list.IEntityListView;
import com.taldevia.applicationuiflutter.visualization.component.edition.EditTextString;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.rest.Promise;

public class FieldFilterEqualsStringPanel extends FieldFilterEqualsPanel<String>
{
	public FieldFilterEqualsStringPanel(IEntityListView aForm, String aFieldName) throws Exception
	{
		super(aForm, aFieldName);
	}

	@Override
	protected Promise<Widget> createFilterInputComponent() throws Exception
	{		
		EditTextString anInput = FlutterStage.getStage().getComponentProvider().buildEditString(null, this.getCheckValueModel(), 10);
		return Promise.asyncReturn(anInput);
	}	

}
