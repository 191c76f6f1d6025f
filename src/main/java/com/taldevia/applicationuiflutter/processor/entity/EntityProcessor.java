/*
 * Base for processors that each hold one entity name and load their data asynchronously, returning
 * a Promise and running a callback once loading has finished.
 */
package com.taldevia.applicationuiflutter.processor.entity;

import com.taldevia.lang.callback.VoidCallBack;
import com.taldevia.lang.rest.Promise;

import java.io.Serializable;

public abstract class EntityProcessor implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String entityName;

	protected EntityProcessor(String anEntityName) {
		super();
		this.entityName = anEntityName;
	}

	public String getEntityName() {
		return entityName;
	}

	public abstract Promise<?> load(VoidCallBack after) throws Exception;

}
