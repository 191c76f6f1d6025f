/*
 * Create processor for the user entity type whose validation step is an empty override; the entity
 * is exposed as a FrontendUserEntity.
 */
package com.taldevia.applicationuiflutter.processor.entity.fixed.user.activation;

import com.taldevia.applicationfrontend.domain.FrontendUserEntity;
import com.taldevia.applicationuiflutter.processor.entity.action.create.CreateProcessor;
import com.taldevia.lang.callback.VoidCallBack;

public class UserActivationProcessor extends CreateProcessor {

	private static final long serialVersionUID = 1L;

	public UserActivationProcessor() throws Exception {
		super("user");
	}

	@Override
	public FrontendUserEntity getEntity() {
		// Narrows the inherited entity with a cast, which fails if it is not a user.
		return (FrontendUserEntity) super.getEntity();
	}

	@Override
	public void validate(VoidCallBack after) throws Exception {
	}

}
