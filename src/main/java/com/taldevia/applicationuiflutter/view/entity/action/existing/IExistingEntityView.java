/*
 * Narrows the editor of views over existing entities to an ExistingEntityProcessor.
 */
package com.taldevia.applicationuiflutter.view.entity.action.existing;

import com.taldevia.applicationuiflutter.processor.entity.action.existing.ExistingEntityProcessor;
import com.taldevia.applicationuiflutter.view.entity.IEntityView;

public interface IExistingEntityView extends IEntityView {
	
	@Override
	public ExistingEntityProcessor getEditor();
	
}
