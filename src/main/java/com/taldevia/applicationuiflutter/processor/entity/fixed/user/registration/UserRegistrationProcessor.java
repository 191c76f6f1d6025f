/*
 * Registers a new user: the inherited create flow gets a blank user from the session's user
 * manager, then submits it with registerUser.
 */
package com.taldevia.applicationuiflutter.processor.entity.fixed.user.registration;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationfrontend.domain.FrontendUserEntity;
import com.taldevia.applicationuiflutter.processor.entity.action.create.CreateProcessor;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.lang.rest.Promise;

public class UserRegistrationProcessor extends CreateProcessor {

	private static final long serialVersionUID = 1L;

	public UserRegistrationProcessor() throws Exception {
		super("user");
	}

	@Override
	public FrontendUserEntity getEntity() {
		return (FrontendUserEntity) super.getEntity();
	}

	@Override
	protected Promise<FrontendUserEntity> loadEntity() throws Exception {
		// Obtains the empty entity the form fills from the user manager's createUser.
		return FlutterSession.getSession().getUserManager().createUser();
	}

	@Override
	protected Promise<FrontendUserEntity> addEntity(FrontendEntity anEntity) throws Exception {
		// The cast fails with ClassCastException unless the entity is a FrontendUserEntity.
		return FlutterSession.getSession().getUserManager().registerUser((FrontendUserEntity) anEntity);
	}

}
