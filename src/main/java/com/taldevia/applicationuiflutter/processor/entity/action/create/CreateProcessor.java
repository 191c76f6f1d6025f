/*
 * Holds one new entity through two steps. First, load asks the session's data manager to create a
 * blank entity of the named type and stores it. Then validate submits that entity with add and
 * replaces it with the entity the add returns. load must complete before validate; otherwise
 * validate submits the initial null.
 */
package com.taldevia.applicationuiflutter.processor.entity.action.create;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationuiflutter.processor.entity.EntityProcessor;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.lang.callback.ReturnCallBack;
import com.taldevia.lang.callback.VoidCallBack;
import com.taldevia.lang.flutter.taldevia.annotation.DartAsync;
import com.taldevia.lang.rest.Promise;

import java.io.Serializable;

public class CreateProcessor extends EntityProcessor {
	private static final long serialVersionUID = 1L;

	private FrontendEntity entity = null;

	public CreateProcessor(String anEntityName) throws Exception {
		super(anEntityName);
	}

	public FrontendEntity getEntity() {
		return entity;
	}

	/**
	 * Subclasses can override this to change how the initial entity is obtained.
	 */
	protected Promise<? extends FrontendEntity> loadEntity() throws Exception {
		return FlutterSession.getSession().getDataManager().create(getEntityName());
	}

	protected Promise<? extends FrontendEntity> addEntity(FrontendEntity anEntity) throws Exception {
		return FlutterSession.getSession().getDataManager().add(anEntity);
	}

	@Override
	public Promise<?> load(VoidCallBack after) throws Exception {
		Promise<FrontendEntity> aPromise = (Promise<FrontendEntity>) loadEntity();
		// The result is stored before the caller's callback runs, so the callback can read
		// getEntity().
		return aPromise.thenApply((ReturnCallBack & Serializable) result -> {
			this.entity = (FrontendEntity) result;
			after.call();
			return result;
		});
	}

	@DartAsync
	public void validate(VoidCallBack after) throws Exception {
		Promise<FrontendEntity> aPromise = (Promise<FrontendEntity>) addEntity(this.entity);
		Promise.await(aPromise.thenApply((ReturnCallBack & Serializable) result -> {
			// From here on the processor holds the entity returned by add, not the one that was
			// submitted.
			this.entity = (FrontendEntity) result;
			after.call();
			return result;
		}));
	}
}
