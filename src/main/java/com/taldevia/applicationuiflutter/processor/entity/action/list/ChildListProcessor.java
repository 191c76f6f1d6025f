/*
 * Lists the entities reached from one parent entity through one of its child fields, using the
 * model's destination type of that field as the list's entity name. Loading first fetches and
 * caches the parent, then runs the inherited load. That load calls the overridden loadEntities to
 * fetch the children, then filters and sorts them. Saves go through a saver bound to the same
 * parent id and child field.
 */
package com.taldevia.applicationuiflutter.processor.entity.action.list;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationfrontend.model.FrontEndModel;
import com.taldevia.applicationuiflutter.processor.entity.action.create.EntityChildSaver;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.lang.callback.ReturnCallBack;
import com.taldevia.lang.callback.VoidCallBack;
import com.taldevia.lang.flutter.taldevia.annotation.DartAsync;
import com.taldevia.lang.rest.Promise;
import com.taldevia.util.Util;

import java.io.Serializable;
import java.util.logging.Logger;

public class ChildListProcessor extends ListProcessor {

	public static final Logger logger = Util.getLogger(ListProcessor.class.getName());

	private static final long serialVersionUID = 1L;
	
	private final String parentEntityName;
	private final Integer parentEntityId;
	private final String childFieldName;
	/**
	 * Stays null until loadParent's promise completes; load awaits it, so after a load it holds
	 * the parent fetched for that load.
	 */
	private FrontendEntity parentEntity;

	public ChildListProcessor(String anEntityName, Integer anEntityId, String aChildFieldName) throws Exception {
		// The superclass gets the child field's destination type, not the parent's entity name, so
		// sorting, search fields and the page identifier all use the child type.
		super(FrontEndModel.getInstance().getModel().getDestinationEntityName(anEntityName, aChildFieldName));
		this.parentEntityName = anEntityName;
		this.parentEntityId = anEntityId;
		this.childFieldName = aChildFieldName;
	}

	public String getParentEntityName() {
		return parentEntityName;
	}
	
	public Integer getParentEntityId() {
		return parentEntityId;
	}
	
	public String getChildFieldName() {
		return childFieldName;
	}
	
	public FrontendEntity getParentEntity() {
		return parentEntity;
	}
	
	// Gives the async load override access to the inherited load
	private Promise<FrontendEntity[]> superLoad(VoidCallBack after) throws Exception {
		return super.load(after);
	}
	
	@DartAsync
	@Override
	public Promise<FrontendEntity[]> load(VoidCallBack after) throws Exception {
		// Awaiting the parent first guarantees getParentEntity is set before the children are
		// fetched and before the caller's callback runs.
		Promise.await(loadParent());
		return superLoad(after);
	}
	
	public Promise<FrontendEntity> loadParent() throws Exception {
		Promise<FrontendEntity> aPromise = 
				FlutterSession.getSession().getDataManager().get(parentEntityName, parentEntityId);
		// The intersection cast makes the lambda serializable, matching the Serializable processor
		// it captures.
		return aPromise.thenApply((ReturnCallBack & Serializable) result -> {			 
			parentEntity = (FrontendEntity) result;
			return parentEntity;
		});
	}
	
	@Override
	protected Promise<FrontendEntity[]> loadEntities() throws Exception {
		// The parent name, id and field are passed instead of this list's own entity name, so only
		// that parent's children are returned.
		return FlutterSession.getSession().getDataManager().getChilds(parentEntityName, parentEntityId, childFieldName);
	}

	@Override
	public EntityChildSaver createSaver() throws Exception {
		return new EntityChildSaver(parentEntityName, parentEntityId, childFieldName);
	}

}
