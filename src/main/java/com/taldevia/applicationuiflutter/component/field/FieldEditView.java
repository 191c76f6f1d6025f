/*
 * A field view whose value part is an editor obtained from the component provider. Because it is a
 * FieldEditView, FieldView.build stacks its title above the value in a column when titles are
 * shown.
 */
package com.taldevia.applicationuiflutter.component.field;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.IFlutterView;
import com.taldevia.flutter.libraries.widgets.Widget;

public class FieldEditView extends FieldView {

	public FieldEditView(final IFlutterView aView, final FrontendEntity anEntity, final String aFieldName,
			boolean isDisplayTitle) throws Exception {
		super(aView, anEntity, aFieldName, isDisplayTitle);
	}

	@Override
	protected Widget buildValueView() throws Exception {
		// The field name is read back from the resolved model field rather than the constructor
		// argument, and the empty key is passed as is.
		return FlutterStage.getStage().getComponentProvider().buildFieldEditValueView("",
				getView(), getEntity(), getModelField().getField().getName());
	}
}
