/*
 * Collects a login and password in a blank user object and submits them to the session login.
 */
package com.taldevia.applicationuiflutter.processor.entity.fixed.user.login;

import com.taldevia.applicationfrontend.domain.FrontendUserEntity;
import com.taldevia.applicationuiflutter.processor.entity.EntityProcessor;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.lang.callback.CallBack;
import com.taldevia.lang.callback.VoidCallBack;
import com.taldevia.lang.rest.Promise;

import java.io.Serializable;

public class LoginProcessor extends EntityProcessor {

	private static final long serialVersionUID = 1L;
	/**
	 * One instance serves as both initial and current object, so edits show up through either
	 * getter.
	 */
	private final FrontendUserEntity user = new FrontendUserEntity();

	public LoginProcessor() throws Exception {
		super("user");
	}

	@Override
	public Promise<?> load(VoidCallBack after) throws Exception {
		// Nothing to fetch: resolves at once with null, then runs after if one was given.
		Promise<Void> aPromise = Promise.asyncReturn(null);
		return aPromise
				.thenAccept((CallBack & Serializable) (result) -> {
					if (after != null) {
						after.call();
					}
				});
	}

	public void validate() throws Exception {
		FlutterSession.getSession().login(getCurrentObject().getUserLogin(), getCurrentObject().getUserPassword(), null, null);
	}

	public FrontendUserEntity getInitialObject() {
		return user;
	}

	public FrontendUserEntity getCurrentObject() {
		return user;
	}

}
