/*
 * A create-entity form for the "user" entity, limited to the registration view's editable fields
 * and driven by a UserRegistrationProcessor editor. When the view parameters carry a non-empty
 * "login", the constructor pre-fills the entity's login as an Email before the form is shown.
 * Submitting only runs the editor's validation with an empty callback. The success text key is
 * built from the view identifier.
 */
package com.taldevia.applicationuiflutter.view.fixed.user.registration;

import com.taldevia.applicationuiflutter.processor.entity.fixed.user.registration.UserRegistrationProcessor;
import com.taldevia.applicationuiflutter.view.IFlutterView;
import com.taldevia.applicationuiflutter.view.entity.action.create.CreateEntityForm;
import com.taldevia.applicationuiflutter.view.form.ISuccessView;
import com.taldevia.applicationworkflow.view.system.user.registration.UserRegistrationView;
import com.taldevia.datatype.email.Email;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.util.string.StringUtil;

public class UserRegistrationForm extends CreateEntityForm implements ISuccessView {
    public UserRegistrationForm() throws Exception {
        super("user", UserRegistrationView.EDITABLE_FIELD);

        final String aRequestLogin = this.getViewParameters().getString("login", false);
        // A null or empty "login" parameter leaves the entity's login as the editor created it.
        if (StringUtil.isEmptyOrNull(aRequestLogin) == false) {
            this.getEditor().getEntity().setUserLogin(new Email(aRequestLogin));
        }
    }

    @Override
    public String getViewIdentifier() throws Exception {
        return "view.user.registration";
    }

    @Override
    public UserRegistrationProcessor getEditor() {
        // The cast relies on the editor being the one built by createEditor, which always returns
        // a UserRegistrationProcessor.
        return (UserRegistrationProcessor)super.getEditor();
    }

    @Override
    protected UserRegistrationProcessor createEditor(final String anEntityName) throws Exception {
        return new UserRegistrationProcessor();
    }

    /**
     * Validation is given a no-op callback, so nothing runs after it here.
     */
    @Override
    protected void submitForValidate(final BuildContext aClickData) throws Exception {
        // the submit action shows the success message
        this.getEditor().validate(() -> {});
    }

    @Override
    public void buildInteractionList() throws Exception {
    }

    @Override
    public String getSuccessMessage() throws Exception {
        // Gives "view.user.registration.success-message".
        return this.getViewIdentifier() + ".success-message";
    }

    @Override
    public void buildSuccessButtonList(final IFlutterView aForm) throws Exception {
    }
}
