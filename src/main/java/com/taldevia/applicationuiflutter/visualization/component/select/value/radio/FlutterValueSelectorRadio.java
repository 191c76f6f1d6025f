/*
 * Supplies a radio-button input for a value selector: the constructor hands the model, displayer,
 * provider, filter and the all/empty flags to the parent unchanged, and createInput builds a
 * RadioValueSelector that reads those settings back through this object.
 */
package com.taldevia.applicationuiflutter.visualization.component.select.value.radio;

import com.taldevia.applicationui.component.model.ObjectModel;
import com.taldevia.applicationui.component.select.value.IChoiceDisplayer;
import com.taldevia.applicationui.component.select.value.IChoiceFilter;
import com.taldevia.applicationui.component.select.value.IChoiceProvider;
import com.taldevia.applicationui.component.select.value.ISelectValue;
import com.taldevia.applicationuiflutter.visualization.component.select.value.FlutterValueSelector;

import java.io.Serializable;

/**
 * Sélectionneur intégré au champ, basé sur des Radio
 */
public class FlutterValueSelectorRadio<VALUE extends Serializable> extends FlutterValueSelector<VALUE> {

    public FlutterValueSelectorRadio(ObjectModel<VALUE> aModel, IChoiceDisplayer<VALUE> aDisplayer,
            IChoiceProvider<VALUE> aProvider, IChoiceFilter<VALUE> aFilter, boolean isAllAllowed,
            boolean isEmptyAllowed) throws Exception {
        super(aModel, aDisplayer, aProvider, aFilter, isAllAllowed, isEmptyAllowed);
    }

    @Override
    public ISelectValue<VALUE> createInput() throws Exception {
        // Each call returns a new input, whose constructor loads the choices and picks a default
        // selection without writing to the model.
        return new RadioValueSelector<VALUE>(this);
    }

}
