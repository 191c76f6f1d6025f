/*
 * A stateful checkbox bound to a Boolean model. Each build reads the model for the checked value.
 * Each change writes the new value to the model and repaints, so the rebuilt checkbox reflects
 * what was stored.
 */
package com.taldevia.applicationuiflutter.visualization.component.edition;

import com.taldevia.applicationuiflutter.component.panel.FlutterPanelStateful;
import com.taldevia.applicationuiflutter.component.text.FlutterText;
import com.taldevia.applicationuiflutter.visualization.component.select.model.FlutterModel;
import com.taldevia.flutter.libraries.material.Checkbox;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Widget;

public class EditBoolean extends FlutterPanelStateful {
    private final FlutterModel<Boolean> model;
    /**
     * Replaced on every build, and null until the first build.
     */
    private Checkbox input;

    public EditBoolean(final FlutterModel<Boolean> aModel) {
        this.model = aModel;
    }

    public Checkbox getInput() {
        return this.input;
    }

    @Override
    public Widget build(final BuildContext context) {
        try {
            // Starts as false so that a failing model read still yields an unchecked box.
            Boolean anInitialValue = false;
            try {
                anInitialValue = this.model.getObject();
            } catch (final Exception e) {
                e.printStackTrace();
            }

            this.input = new Checkbox(
                Checkbox
                    .CheckboxCreateParams
                    .instance()
                    .value(anInitialValue)
                    .onChanged((aValue) -> {
                        try {
                            this.model.setObject(aValue);
                            // The checkbox's value is fixed when it is created, so the repaint is
                            // what rebuilds it from the updated model.
                            this.repaint();
                        } catch (final Exception e) {
                            e.printStackTrace();
                        }
                    })
            );
            return this.input;
        } catch (final Exception e) {
            e.printStackTrace();
            return new FlutterText(e.getMessage());
        }
    }
}
