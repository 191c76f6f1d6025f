/*
 * Lets the session user edit their own account: the inherited edit flow loads the record through
 * the session's user manager and saves it back with updateUser.
 */
package com.taldevia.applicationuiflutter.processor.entity.fixed.user.account;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationfrontend.domain.FrontendUserEntity;
import com.taldevia.applicationuiflutter.processor.entity.action.existing.edit.EditProcessor;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.lang.rest.Promise;

public class UserMyAccountEditProcessor extends EditProcessor {

	private static final long serialVersionUID = 1L;

	public UserMyAccountEditProcessor() throws Exception {
		super("user", FlutterSession.getSession().getUser().getEntityId());
	}

	@Override
	protected Promise<FrontendUserEntity> loadEntity() throws Exception {
		return FlutterSession.getSession().getUserManager().retrieveUser();
	}

	@Override
	protected Promise<FrontendUserEntity> saveEntity(FrontendEntity anEntity) throws Exception {
		// The entity handed in must be a FrontendUserEntity, otherwise the cast throws
		// ClassCastException before any update is sent.
		return FlutterSession.getSession().getUserManager().updateUser((FrontendUserEntity) anEntity);
	}

}
