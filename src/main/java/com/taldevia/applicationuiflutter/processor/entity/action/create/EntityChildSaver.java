/*
 * Saves an entity as a child of a parent. Before the inherited save adds the entity through the
 * data manager, it receives its parent link from the stored parent name, field and id. The saver
 * keeps only the parent data; the entity to save is passed in on each call.
 */
package com.taldevia.applicationuiflutter.processor.entity.action.create;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationfrontend.model.FrontEndModel;
import com.taldevia.lang.rest.Promise;

public class EntityChildSaver extends EntitySaver {

	private static final long serialVersionUID = 1L;
	private final String parentEntityName;
	private final Integer parentEntityId;
	private final String childFieldName;

	public EntityChildSaver(String anEntityName, Integer anEntityId, String aChildFieldName) {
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

	@Override
	public Promise<? extends FrontendEntity> saveEntity(FrontendEntity anEntity) throws Exception {
		// This runs before the add, so the parent link is part of what gets saved.
		FrontEndModel.getInstance().setParentId(parentEntityName, childFieldName, parentEntityId, anEntity);
		return super.saveEntity(anEntity);
	}
}
