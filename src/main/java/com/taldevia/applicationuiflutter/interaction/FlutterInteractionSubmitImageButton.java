/*
 * Builds a raised submit button, labelled with the interaction's full label, that validates the
 * form before running the click processor. Unlike FlutterInteractionSubmitButton, it neither shows
 * a loading state nor calls the form's onSubmit, so the processor runs directly after validation.
 * Errors from the processor are printed and shown through the form state.
 */
package com.taldevia.applicationuiflutter.interaction;

import com.taldevia.applicationui.component.event.click.ClickProcessor;
import com.taldevia.applicationuiflutter.component.text.FlutterText;
import com.taldevia.applicationuiflutter.view.IFlutterView;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.flutter.libraries.material.RaisedButton;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.FormState;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.flutter.taldevia.annotation.DartHack;

public class FlutterInteractionSubmitImageButton extends FlutterInteraction {

    private final IFlutterView form;

    public FlutterInteractionSubmitImageButton(IFlutterView aForm, ButtonKey aKey, InteractionPosition aPosition, ClickProcessor<BuildContext> aProcessor) {
        // Has no component type; only the form view, key, position and processor are kept.
        super(null, aPosition, aKey, aProcessor);
        form = aForm;
    }

    @DartHack
    private FormState getFormState() {
        // Reads the form key's current state, cast through Object to FormState, at each press.
        return (FormState) (Object) form.getApplicationForm().getFormKey().currentState;
    }

    @Override
    public Widget buildComponent(String aComponentId, BuildContext aClickData) throws Exception {
        return new RaisedButton(RaisedButton.RaisedButtonCreateParams
                .instance()
                .onPressed(
                        () -> {
                            // The form is validated at press time; failed validation skips the
                            // processor entirely.
                            Boolean isValidated = getFormState().validate();
                            if (isValidated) {
                                try {
                                    // Uses the click data captured when the button was built.
                                    getProcessor().onClick(aClickData);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    form.getApplicationForm().getState().updateError(e.getMessage());
                                }
                            }
                        })
                .child(new FlutterText(getFullLabel())));
    }
}
