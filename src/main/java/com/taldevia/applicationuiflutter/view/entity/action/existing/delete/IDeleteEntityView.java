/*
 * Narrows the existing-entity view contract for deletion, so that getEditor covariantly returns a
 * DeleteProcessor.
 */
package com.taldevia.applicationuiflutter.view.entity.action.existing.delete;

import com.taldevia.applicationuiflutter.processor.entity.action.existing.delete.DeleteProcessor;
import com.taldevia.applicationuiflutter.view.entity.action.existing.IExistingEntityView;

public interface IDeleteEntityView extends IExistingEntityView {
	@Override
	DeleteProcessor getEditor();
}
