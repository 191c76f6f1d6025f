package com.taldevia.applicationuiflutter.visualization.component.edition;

import com.taldevia.applicationuiflutter.component.panel.FlutterPanel;
import com.taldevia.applicationuiflutter.component.text.FlutterText;
import com.taldevia.applicationuiflutter.visualization.component.select.model.FlutterModel;
import com.taldevia.flutter.libraries.material.Checkbox;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Widget;

public class EditBoolean extends FlutterPanel {
    private final Checkbox input;

    public EditBoolean(final FlutterModel<Boolean> aModel) {
        Boolean anInitialValue = false;
        try {
            anInitialValue = aModel.getObject();
        } catch (final Exception e) {
            e.printStackTrace();
        }

        this.input = new Checkbox(
            Checkbox
                .CheckboxCreateParams
                .instance()
                .value(anInitialValue)
                .onChanged((given0) -> {
                    try {
                        aModel.setObject((Boolean)given0);
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                })
        );
    }

    public Checkbox getInput() {
        return this.input;
    }

    @Override
    public Widget build(final BuildContext context) {
        try {
            return this.input;
        } catch (final Exception e) {
            e.printStackTrace();
            return new FlutterText(e.getMessage());
        }
    }
}
