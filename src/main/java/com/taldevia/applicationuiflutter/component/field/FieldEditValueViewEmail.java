/*
 * Edits an email field of a frontend entity as text. Unlike most sibling editors, it binds a
 * FieldStringModel rather than createSimpleFieldModel. It then asks the stage's component provider
 * for an email editor keyed "value" and shows any failure's message in a Text.
 */
package com.taldevia.applicationuiflutter.component.field;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationuiflutter.component.field.model.FieldStringModel;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.IFlutterView;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Text;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.exception.DartException;

public class FieldEditValueViewEmail extends FieldEditValueView {
	
	public FieldEditValueViewEmail(IFlutterView aView, FrontendEntity anEntity, String aFieldName) throws Exception {
        super(aView, anEntity, aFieldName);
    }

    @Override
    public Widget build(BuildContext context) {
        try {
            // A new FieldStringModel over the same entity and field is built on every build call.
            return FlutterStage.getStage().getComponentProvider().buildEditEmail("value", new FieldStringModel(getEntity(), getModelField()), null);
        } catch (Exception e) {
            error(new DartException(e), this);
            return new Text(e.getMessage());
        }
    }
}
