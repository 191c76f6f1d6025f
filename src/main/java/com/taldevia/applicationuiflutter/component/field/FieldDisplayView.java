/*
 * Field view whose value part is read-only: buildValueView asks the stage's component provider for
 * a field display value view. It passes an empty string, the view, the entity and the field name
 * read back from the model field.
 */
package com.taldevia.applicationuiflutter.component.field;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.IFlutterView;
import com.taldevia.flutter.libraries.widgets.Widget;

public class FieldDisplayView extends FieldView {
	
	public FieldDisplayView(IFlutterView aView, FrontendEntity anEntity, String aFieldName, boolean isDisplayTitle) throws Exception {
        super(aView, anEntity, aFieldName, isDisplayTitle);
    }

    @Override
    protected Widget buildValueView() throws Exception {
        return FlutterStage.getStage().getComponentProvider().buildFieldDisplayValueView("", getView(), getEntity(), getModelField().getField().getName());
    }
}
