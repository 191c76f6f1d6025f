/*
 * Saves an entity by passing it to the session data manager's add and returning that promise; it
 * holds no state, and subclasses can prepare the entity first.
 */
package com.taldevia.applicationuiflutter.processor.entity.action.create;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.lang.rest.Promise;

import java.io.Serializable;

public class EntitySaver implements Serializable {
	private static final long serialVersionUID = 1L;

	public Promise<? extends FrontendEntity> saveEntity(FrontendEntity anEntity) throws Exception {
		return FlutterSession.getSession().getDataManager().add(anEntity);
	}
}
