/*
 * Edits a date field of a frontend entity. build asks the stage's component provider for a date
 * editor keyed "value" and bound to the field through createSimpleFieldModel. An exception from
 * either step is reported through error, and its message is shown in a Text widget.
 */
package com.taldevia.applicationuiflutter.component.field;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.IFlutterView;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Text;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.exception.DartException;

public class FieldEditValueViewDate extends FieldEditValueView {
	
	public FieldEditValueViewDate(IFlutterView aView, FrontendEntity anEntity, String aFieldName) throws Exception {
        super(aView, anEntity, aFieldName);
    }

    @Override
    public Widget build(BuildContext context) {
        try {
            return FlutterStage.getStage().getComponentProvider().buildEditDate("value", createSimpleFieldModel());
        } catch (Exception e) {
            error(new DartException(e), this);
            return new Text(e.getMessage());
        }
    }
}
