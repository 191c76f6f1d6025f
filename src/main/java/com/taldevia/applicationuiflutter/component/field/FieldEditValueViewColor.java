/*
 * Edits a color field as a drop-down whose choices are the names of the ColorEnum constants. build
 * assembles a choice provider, a filter that accepts everything, a string displayer and a
 * FieldModel bound to the entity's field. It then asks the stage's component provider for the
 * selector keyed "value". The model is typed String, so the chosen constant's name is what gets
 * stored.
 */
package com.taldevia.applicationuiflutter.component.field;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationui.component.model.ObjectModel;
import com.taldevia.applicationui.component.select.value.DefaultStringChoiceDisplayer;
import com.taldevia.applicationui.component.select.value.IChoiceDisplayer;
import com.taldevia.applicationui.component.select.value.IChoiceFilter;
import com.taldevia.applicationui.component.select.value.IChoiceProvider;
import com.taldevia.applicationuiflutter.component.field.model.FieldModel;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.IFlutterView;
import com.taldevia.datatype.color.ColorEnum;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Text;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.exception.DartException;

import java.io.Serializable;
import java.util.ArrayList;

public class FieldEditValueViewColor extends FieldEditValueView {
	
	public FieldEditValueViewColor(IFlutterView aView, FrontendEntity anEntity, String aFieldName) throws Exception {
        super(aView, anEntity, aFieldName);
    }

    @Override
    public Widget build(BuildContext context) {
        try {
        	// The intersection cast with Serializable makes the lambda serializable. The provider
        	// ignores its filter argument and rebuilds the list on every call, in ColorEnum
        	// declaration order.
        	IChoiceProvider<String> aProvider = (IChoiceProvider<String> & Serializable) aChoiceFilter -> {
                ArrayList<String> aValues = new ArrayList<>();
                for (ColorEnum aValue : ColorEnum.values()) {
                    aValues.add(aValue.name());
                }
                return aValues;
            };
            // Accepts every choice, so all ColorEnum names stay available.
            IChoiceFilter<String> aFilter = (IChoiceFilter<String> & Serializable) aChoice -> true;
            IChoiceDisplayer<String> aDisplayer = new DefaultStringChoiceDisplayer();
            ObjectModel<String> aModel = new FieldModel<>(getEntity(), getModelField());
            return FlutterStage.getStage().getComponentProvider().buildDropDownChoiceSelector("value", aProvider, aFilter, aDisplayer, aModel, false);
        } catch (Exception e) {
            error(new DartException(e), this);
            return new Text(e.getMessage());
        }
    }
}
