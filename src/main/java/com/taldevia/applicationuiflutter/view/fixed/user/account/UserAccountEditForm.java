/*
 * Edits the logged user's own record, whose id is read from the session when the form is built,
 * through UserMyAccountEditProcessor whatever name and id reach createEditor. Its submit validates
 * through the editor and, once validated, refreshes the session user and then goes back.
 */
package com.taldevia.applicationuiflutter.view.fixed.user.account;

import com.taldevia.applicationuiflutter.processor.entity.fixed.user.account.UserMyAccountEditProcessor;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.applicationuiflutter.view.entity.action.existing.edit.EditEntityForm;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.lang.callback.VoidCallBack;

import java.io.Serializable;

public class UserAccountEditForm extends EditEntityForm {
    public UserAccountEditForm() throws Exception {
        super("user", FlutterSession.getSession().getUser().getEntityId());
    }

    @Override
    public String getViewIdentifier() throws Exception {
        return "view.user.account.edit";
    }

    @Override
    protected UserMyAccountEditProcessor createEditor(final String anEntityName, final Integer anEntityId) throws Exception {
        return new UserMyAccountEditProcessor();
    }

    @Override
    protected void submitForValidate(final BuildContext aClickData) throws Exception {
        // the session keeps the user as the server now holds it
        this.getEditor().validate((VoidCallBack & Serializable) () -> {
            try {
                // The refresh runs before back, so a refresh failure leaves the view in place and
                // shows the error in the application form instead of navigating.
                FlutterSession.getSession().refreshUser();
                this.back(aClickData);
            } catch (final Exception e) {
                e.printStackTrace();
                this.getApplicationForm().getState().updateError(e.getMessage());
            }
        });
    }
}
