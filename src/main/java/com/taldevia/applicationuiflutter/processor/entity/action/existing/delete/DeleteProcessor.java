/*
 * Deletes one existing entity. It takes the id from the loaded entity rather than from the
 * constructor argument, so load must have completed before delete is called.
 */
package com.taldevia.applicationuiflutter.processor.entity.action.existing.delete;

import com.taldevia.applicationuiflutter.processor.entity.action.existing.ExistingEntityProcessor;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.lang.callback.VoidCallBack;

public class DeleteProcessor extends ExistingEntityProcessor {
	private static final long serialVersionUID = 1L;

	public DeleteProcessor(String anEntityName, Integer anEntityId) throws Exception {
		super(anEntityName, anEntityId);
	}

	public void delete(VoidCallBack after) throws Exception {
		// The callback is passed straight to the data manager's delete instead of being chained
		// here.
		FlutterSession.getSession().getDataManager().delete(getEntityName(), getEntity().getEntityId(), after);
	}
}
