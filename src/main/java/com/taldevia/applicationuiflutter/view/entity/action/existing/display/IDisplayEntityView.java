/*
 * A contract shared by display forms: it narrows getEditor to DisplayProcessor and adds edit,
 * which both forms here satisfy by navigating to the entity's edit view.
 */
package com.taldevia.applicationuiflutter.view.entity.action.existing.display;

import com.taldevia.applicationuiflutter.processor.entity.action.existing.display.DisplayProcessor;
import com.taldevia.applicationuiflutter.view.entity.action.existing.IExistingEntityView;
import com.taldevia.flutter.libraries.widgets.BuildContext;

public interface IDisplayEntityView extends IExistingEntityView {
	@Override
	DisplayProcessor getEditor();
	
	void edit(BuildContext aContext) throws Exception;
}
