/*
 * Shows the account record of the user held by the session, reusing the inherited display flow.
 */
package com.taldevia.applicationuiflutter.processor.entity.fixed.user.account;

import com.taldevia.applicationfrontend.domain.FrontendUserEntity;
import com.taldevia.applicationuiflutter.processor.entity.action.existing.display.DisplayProcessor;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.lang.rest.Promise;

public class UserMyAccountDisplayProcessor extends DisplayProcessor {

	private static final long serialVersionUID = 1L;

	public UserMyAccountDisplayProcessor() throws Exception {
		// Reads the session user's id at construction, so a user must be in the session before
		// this processor is created.
		super("user", FlutterSession.getSession().getUser().getEntityId());
	}

	@Override
	protected Promise<FrontendUserEntity> loadEntity() throws Exception {
		return FlutterSession.getSession().getUserManager().retrieveUser();
	}

}
