/*
 * Narrows the editor of creation views to a CreateProcessor.
 */
package com.taldevia.applicationuiflutter.view.entity.action.create;

import com.taldevia.applicationuiflutter.processor.entity.action.create.CreateProcessor;
import com.taldevia.applicationuiflutter.view.entity.IEntityView;

public interface ICreateEntityView extends IEntityView {
	
	@Override
	public CreateProcessor getEditor();
	
}
