/*
 * Changes the logged user's password. It edits the user record whose id comes from the session
 * when the form is built, passes the single field name password to the edit form, and uses
 * UserPasswordModifyProcessor whatever name and id reach createEditor.
 */
package com.taldevia.applicationuiflutter.view.fixed.user.password.modify;

import com.taldevia.applicationuiflutter.processor.entity.fixed.user.password.modify.UserPasswordModifyProcessor;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.applicationuiflutter.view.entity.action.existing.edit.EditEntityForm;

public class UserPasswordModifyForm extends EditEntityForm {
    public UserPasswordModifyForm() throws Exception {
        super("user", FlutterSession.getSession().getUser().getEntityId(), new String[] {"password"});
    }

    @Override
    public String getViewIdentifier() throws Exception {
        return "view.user.password.modify";
    }

    @Override
    protected UserPasswordModifyProcessor createEditor(final String anEntityName, final Integer anEntityId) throws Exception {
        return new UserPasswordModifyProcessor();
    }
}
