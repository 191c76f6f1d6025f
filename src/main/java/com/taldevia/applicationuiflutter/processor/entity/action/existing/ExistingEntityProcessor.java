/*
 * Loads one existing entity by name and id from the session's data manager and keeps it for
 * subclasses. The entity stays null until the promise from load completes. It is stored before the
 * callback runs, so the callback and later calls can use getEntity().
 */
package com.taldevia.applicationuiflutter.processor.entity.action.existing;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationuiflutter.processor.entity.EntityProcessor;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.lang.callback.ReturnCallBack;
import com.taldevia.lang.callback.VoidCallBack;
import com.taldevia.lang.rest.Promise;

import java.io.Serializable;

public class ExistingEntityProcessor extends EntityProcessor {
	private static final long serialVersionUID = 1L;

	private final Integer entityId;
	private FrontendEntity entity;

	public ExistingEntityProcessor(String anEntityName, Integer anEntityId) throws Exception {
		super(anEntityName);
		entityId = anEntityId;
	}

	public final FrontendEntity getEntity() {
		return entity;
	}

	/**
	 * Lets subclasses replace the stored entity, for example with the entity a save returns.
	 */
	protected final void setEntity(FrontendEntity entity) {
		this.entity = entity;
	}

	@Override
	public Promise<?> load(VoidCallBack after) throws Exception {
		Promise<FrontendEntity> aPromise = (Promise<FrontendEntity>) loadEntity();
		return aPromise.thenApply((ReturnCallBack & Serializable) result -> {
			this.entity = (FrontendEntity) result;
			after.call();
			return result;
		});
	}

	/**
	 * The id is fixed at construction; subclasses can override this to fetch the entity
	 * differently.
	 */
	protected Promise<? extends FrontendEntity> loadEntity() throws Exception {
		return FlutterSession.getSession().getDataManager().get(getEntityName(), entityId);
	}

}
