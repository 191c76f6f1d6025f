/*
 * Edits an enumerated field as a drop-down of its allowed value names. The choices come from the
 * ModelFieldEnum behind the field descriptor, read each time the provider is asked. The selection
 * is bound to the entity through a FieldModel holding the chosen name as a String. The stage's
 * component provider builds the selector keyed "value".
 */
package com.taldevia.applicationuiflutter.component.field;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationmodel.model.field.enums.ModelFieldEnum;
import com.taldevia.applicationmodel.model.field.enums.ModelFieldEnumValue;
import com.taldevia.applicationui.component.model.ObjectModel;
import com.taldevia.applicationui.component.select.value.DefaultStringChoiceDisplayer;
import com.taldevia.applicationui.component.select.value.IChoiceDisplayer;
import com.taldevia.applicationui.component.select.value.IChoiceProvider;
import com.taldevia.applicationuiflutter.component.field.model.FieldModel;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.IFlutterView;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Text;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.exception.DartException;

import java.io.Serializable;
import java.util.ArrayList;

public class FieldEditValueViewEnum extends FieldEditValueView {
	
	public FieldEditValueViewEnum(IFlutterView aView, FrontendEntity anEntity, String aFieldName) throws Exception {
        super(aView, anEntity, aFieldName);
    }

    @Override
    public Widget build(BuildContext context) {
        try {
            // The Serializable intersection cast makes the lambda serializable, and its filter
            // argument is ignored. The cast to ModelFieldEnum runs only when the provider is
            // invoked, so a non-enum field fails at that point rather than inside build's try
            // block.
            IChoiceProvider<String> aProvider = (IChoiceProvider<String> & Serializable) aFilter -> {
                ModelFieldEnum aField = (ModelFieldEnum) getModelField().getField();
                ArrayList<String> aValues = new ArrayList<>();
                for (ModelFieldEnumValue aValue : aField.getValues().values()) {
                    aValues.add(aValue.getName());
                }
                return aValues;
            };
            IChoiceDisplayer<String> aDisplayer = new DefaultStringChoiceDisplayer();
            ObjectModel<String> aModel = new FieldModel<>(getEntity(), getModelField());
            // No filter is passed here, unlike the color editor's accept-all filter.
            return FlutterStage.getStage().getComponentProvider().buildDropDownChoiceSelector("value", aProvider, null, aDisplayer, aModel, false);
        } catch (Exception e) {
            error(new DartException(e), this);
            return new Text(e.getMessage());
        }
    }
}
