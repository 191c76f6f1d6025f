/*
 * Edits an existing entity through a working copy. load fetches the entity, then keeps a copy in
 * currentEntity for changes. validate saves the copy, stores the returned entity and takes a fresh
 * copy. cancel drops edits by copying the stored entity again. Both validate and cancel copy
 * getEntity(), so load must have completed first.
 */
package com.taldevia.applicationuiflutter.processor.entity.action.existing.edit;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationuiflutter.processor.entity.action.existing.ExistingEntityProcessor;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.lang.callback.ReturnCallBack;
import com.taldevia.lang.callback.VoidCallBack;
import com.taldevia.lang.flutter.taldevia.annotation.DartAsync;
import com.taldevia.lang.rest.Promise;

import java.io.Serializable;

public class EditProcessor extends ExistingEntityProcessor {
	private static final long serialVersionUID = 1L;

	private FrontendEntity currentEntity = null;

	public EditProcessor(String anEntityName, Integer anEntityId) throws Exception {
		super(anEntityName, anEntityId);
	}

	public FrontendEntity getCurrentEntity() {
		return currentEntity;
	}

	@Override
	public Promise<?> load(VoidCallBack after) throws Exception {
		return super.load((VoidCallBack & Serializable) () -> {
			// The copy keeps edits away from the stored entity until validate saves them.
			currentEntity = getEntity().copy();
			after.call();
		});
	}

	@DartAsync
	public void validate(VoidCallBack after) throws Exception {
		Promise<FrontendEntity> aPromise = (Promise<FrontendEntity>) saveEntity(currentEntity);
		Promise.await(aPromise.thenApply((ReturnCallBack & Serializable) result -> {
			setEntity((FrontendEntity) result);
			// The copy is taken again after the save, so further edits start from the entity the
			// save returned.
			currentEntity = getEntity().copy();
			after.call();
			return result;
		}));
	}

	public void cancel() throws Exception {
		// Any unsaved edits are discarded by replacing the working copy.
		currentEntity = getEntity().copy();
	}

	protected Promise<? extends FrontendEntity> saveEntity(FrontendEntity anEntity) throws Exception {
		return FlutterSession.getSession().getDataManager().add(currentEntity);
	}
}
