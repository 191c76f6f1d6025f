/*
 * Displays the logged user's own record through UserMyAccountDisplayProcessor. The constructor
 * reads the session user's id, so the form shows whoever is logged in when it is built. The
 * processor is returned whatever entity name and id reach createEditor.
 */
package com.taldevia.applicationuiflutter.view.fixed.user.account;

import com.taldevia.applicationuiflutter.processor.entity.fixed.user.account.UserMyAccountDisplayProcessor;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.applicationuiflutter.view.entity.action.existing.display.DisplayEntityForm;

public class UserAccountDisplayForm extends DisplayEntityForm {
    public UserAccountDisplayForm() throws Exception {
        super("user", FlutterSession.getSession().getUser().getEntityId());
    }

    @Override
    public String getViewIdentifier() throws Exception {
        return "view.user.account.display";
    }

    @Override
    protected UserMyAccountDisplayProcessor createEditor(final String anEntityName, final Integer anEntityId) throws Exception {
        return new UserMyAccountDisplayProcessor();
    }
}
