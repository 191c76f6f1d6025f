/*
 * Existing-entity view whose editor is narrowed to an EditProcessor, as EditEntityForm provides.
 */
package com.taldevia.applicationuiflutter.view.entity.action.existing.edit;

import com.taldevia.applicationuiflutter.processor.entity.action.existing.edit.EditProcessor;
import com.taldevia.applicationuiflutter.view.entity.action.existing.IExistingEntityView;

public interface IEditEntityView extends IExistingEntityView {
	
	public abstract EditProcessor getEditor();
	
}
