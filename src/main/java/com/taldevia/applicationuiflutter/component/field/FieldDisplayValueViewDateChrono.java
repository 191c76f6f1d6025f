/*
 * Shows one field of a frontend entity as read-only text in the chrono form. The field's value is
 * read from the entity, formatted by the CHRONO data type's converter and given to the stage's
 * component provider as a text widget. A missing value gives an empty widget, and a failure gives
 * a text holding the error message.
 */
package com.taldevia.applicationuiflutter.component.field;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationuiflutter.component.empty.Empty;
import com.taldevia.applicationuiflutter.component.text.FlutterText;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.IFlutterView;
import com.taldevia.datatype.DataType;
import com.taldevia.datatype.util.converter.DateConverter;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.exception.DartException;

import java.util.Date;

/**
 * Provides a display of a date chrono field value.
 */
public class FieldDisplayValueViewDateChrono extends FieldDisplayValueView {

    public FieldDisplayValueViewDateChrono(IFlutterView aView, FrontendEntity anEntity, String aFieldName) throws Exception {
        super(aView, anEntity, aFieldName);
    }

    @Override
    public Widget build(BuildContext context) {
        try {
            // The cast assumes the model field holds a java.util.Date; any other type throws a
            // ClassCastException, which the catch below turns into an error text.
            Date aValue = (Date) (getModelField().getValue(getEntity()));
            if (aValue != null) {
                return FlutterStage.getStage().getComponentProvider().buildText("value", ((DateConverter) DataType.CHRONO.getConverter()).formatAsString(aValue));
            } else {
                return new Empty();
            }
        } catch (Exception e) {
            error(new DartException(e), this);
            return new FlutterText(e.getMessage());
        }
    }
}
