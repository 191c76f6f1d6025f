/*
 * Edit processor for the session user's own record with entity type user; it overrides no loading
 * or saving, so the inherited edit steps apply.
 */
package com.taldevia.applicationuiflutter.processor.entity.fixed.user.password.modify;

import com.taldevia.applicationuiflutter.processor.entity.action.existing.edit.EditProcessor;
import com.taldevia.applicationuiflutter.session.FlutterSession;

public class UserPasswordModifyProcessor extends EditProcessor {

	private static final long serialVersionUID = 1L;

	public UserPasswordModifyProcessor() throws Exception {
		super("user", FlutterSession.getSession().getUser().getEntityId());
	}

}
