/*
 * Creates a new child entity for one field of a parent. The type to create is looked up from the
 * parent name and the field. After the inherited creation load stores the new entity, the entity
 * is linked to its parent before the caller's callback runs.
 */
package com.taldevia.applicationuiflutter.processor.entity.action.create;

import com.taldevia.applicationfrontend.model.FrontEndModel;
import com.taldevia.lang.callback.VoidCallBack;
import com.taldevia.lang.rest.Promise;
import com.taldevia.util.Util;

import java.io.Serializable;
import java.util.logging.Logger;

public class CreateChildProcessor extends CreateProcessor {
	public static final Logger logger = Util.getLogger(CreateChildProcessor.class.getName());

	private static final long serialVersionUID = 1L;
	private final String parentEntityName;
	private final Integer parentEntityId;
	private final String childFieldName;

	public CreateChildProcessor(String anEntityName, Integer anEntityId, String aChildFieldName) throws Exception {
		// The created type is the model's destination entity for the parent name and child field;
		// the parent name itself is kept separately for the later link.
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

	@Override
	public Promise<?> load(VoidCallBack after) throws Exception {
		// The intersection cast makes the wrapper lambda Serializable like the processor itself.
		return super.load((VoidCallBack & Serializable) () -> {
			try {
				// This runs only after the base load has stored the new entity, so getEntity()
				// returns the freshly created one to link.
				FrontEndModel.getInstance().setParentId(parentEntityName, childFieldName, parentEntityId, getEntity());
				after.call();
			} catch (Exception e) {
				e.printStackTrace();
				logger.severe(e.getMessage());
				throw new RuntimeException(e.getMessage(), e);
			}
		});
	}
}
