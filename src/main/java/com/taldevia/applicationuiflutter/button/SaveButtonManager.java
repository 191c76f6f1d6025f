/*
 * Adds save buttons at the top of create and edit views. Both overloads wrap the view in a
 * FlutterInteractionSubmitButton. On click, each shows a success message form when the view is an
 * ISuccessView, and otherwise goes back. Dart has no overloading, so the DartName annotations give
 * the two overloads distinct names there.
 */
package com.taldevia.applicationuiflutter.button;

import com.taldevia.applicationui.component.event.click.ClickProcessor;
import com.taldevia.applicationuiflutter.interaction.FlutterInteractionSubmitButton;
import com.taldevia.applicationuiflutter.view.entity.action.create.ICreateEntityView;
import com.taldevia.applicationuiflutter.view.entity.action.existing.edit.IEditEntityView;
import com.taldevia.applicationuiflutter.view.fixed.message.success.SuccessMessageForm;
import com.taldevia.applicationuiflutter.view.form.ISuccessView;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.lang.flutter.taldevia.annotation.DartName;

import java.io.Serializable;

public class SaveButtonManager {

    /**
     * Unlike the other managers, this builds the interaction directly rather than through the
     * stage's component provider, and passes the form itself to the submit button.
     */
    @DartName(name = "addSaveButtonForCreate")
    public static void addSaveButton(ICreateEntityView aForm) throws Exception {
        aForm.addInteraction(new FlutterInteractionSubmitButton(aForm,
                                                            ButtonKey.SAVE,
                                                            InteractionPosition.FORM_TOP,
                                                            (ClickProcessor&Serializable) context -> {
                                                                BuildContext aContext = (BuildContext) context;
                                                                // A view implementing ISuccessView does not go back.
                                                                // Instead, a new SuccessMessageForm wrapping that
                                                                // view becomes the navigation destination.
                                                                if (aForm instanceof ISuccessView) {
                                                                    SuccessMessageForm aSuccessForm = new SuccessMessageForm((ISuccessView) aForm);
                                                                    aForm.getViewNavigator().navigateToDestination(aContext, aSuccessForm);
                                                                } else {
                                                                    // Views without a success message simply leave
                                                                    // through back with the same context.
                                                                    aForm.back(aContext);
                                                                }
                                                            })
        );
    }

    /**
     * This follows the same flow as the create overload but for edit views, so a change to one
     * click handler likely needs the same change in the other.
     */
    @DartName(name = "addSaveButtonForEdit")
    public static void addSaveButton(IEditEntityView aForm) throws Exception {
        aForm.addInteraction(new FlutterInteractionSubmitButton(aForm,
                                                            ButtonKey.SAVE,
                                                            InteractionPosition.FORM_TOP,
                                                            (ClickProcessor&Serializable) context -> {
                                                                BuildContext aContext = (BuildContext) context;
                                                                // The success check is the same as in the create
                                                                // overload, and a new SuccessMessageForm is built on
                                                                // every click.
                                                                if (aForm instanceof ISuccessView) {
                                                                    SuccessMessageForm aSuccessForm = new SuccessMessageForm((ISuccessView) aForm);
                                                                    aForm.getViewNavigator().navigateToDestination(aContext, aSuccessForm);
                                                                } else {
                                                                    aForm.back(aContext);
                                                                }
                                                            })
        );
    }
}
