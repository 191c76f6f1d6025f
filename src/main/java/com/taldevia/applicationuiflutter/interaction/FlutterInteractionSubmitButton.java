/*
 * Builds a form submit button whose press first validates the Flutter form through its form key.
 * If validation passes, it shows the form's loading state and calls the form's onSubmit. The click
 * processor runs only when onSubmit returns true, and loading then ends. Any exception is printed
 * and sent to the form's error display.
 */
package com.taldevia.applicationuiflutter.interaction;

import com.taldevia.applicationui.component.event.click.ClickProcessor;
import com.taldevia.applicationuiflutter.LayoutUtil;
import com.taldevia.applicationuiflutter.component.button.Button;
import com.taldevia.applicationuiflutter.view.IFlutterView;
import com.taldevia.applicationuiflutter.view.form.ViewForm;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.FormState;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.flutter.taldevia.annotation.DartHack;

public class FlutterInteractionSubmitButton extends FlutterInteraction {

    private final IFlutterView form;

    public FlutterInteractionSubmitButton(IFlutterView aForm, ButtonKey aKey, InteractionPosition aPosition, ClickProcessor<BuildContext> aProcessor) {
        // Has no component type; the form view is kept so the form and its state are looked up
        // again at each press.
        super(null, aPosition, aKey, aProcessor);
        form = aForm;
    }

    protected ViewForm getForm() {
        return form.getApplicationForm();
    }

    @DartHack
    private FormState getFormState() {
        // Reads the current state of the form key and casts it through Object to FormState.
        return (FormState) (Object) getForm().getFormKey().currentState;
    }

    @Override
    public Widget buildComponent(String aComponentId, BuildContext aClickData) throws Exception {
        return new Button(
                getKey(),
                getFullLabel(),
                aContext -> {
                    // Failed validation does nothing further: no loading state and no submit call.
                    Boolean isValidated = getFormState().validate();
                    if (isValidated) {
                        try {
                            getForm().getState().startLoading();
                            // The processor receives the click data captured when the button was
                            // built, not the press context aContext.
                            if (getForm().onSubmit(aClickData))
                                getProcessor().onClick(aClickData);
                            getForm().getState().endLoading();
                        } catch (Exception e) {
                            // An exception skips endLoading and goes to updateError with its
                            // message.
                            e.printStackTrace();
                            getForm().getState().updateError(e.getMessage());
                        }
                    }
                },
                LayoutUtil.getMainColor()
        );
    }
}
