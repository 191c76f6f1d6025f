/*
 * Displays an existing entity; it adds nothing to the inherited load by id, so getEntity() holds
 * the fetched entity once load completes.
 */
package com.taldevia.applicationuiflutter.processor.entity.action.existing.display;

import com.taldevia.applicationuiflutter.processor.entity.action.existing.ExistingEntityProcessor;

public class DisplayProcessor extends ExistingEntityProcessor {
	private static final long serialVersionUID = 1L;

	public DisplayProcessor(String anEntityName, Integer anEntityId) throws Exception {
		super(anEntityName, anEntityId);
	}

}
