/*
 * List panel whose createComponent returns a GridComponent tied back to this panel, which reads
 * the panel's provider and form when it builds.
 */
package com.taldevia.applicationuiflutter.view.entity.action.list.grid;

import com.taldevia.applicationuiflutter.view.entity.action.list.AbstractListPanel;
import com.taldevia.applicationuiflutter.view.entity.action.list.IEntityListView;

public class GridPanel extends AbstractListPanel {
	
	public GridPanel(IEntityListView aForm) throws Exception {
		super(aForm);
	}
	
	@Override
	protected GridComponent createComponent() throws Exception {
		return new GridComponent(this);
	}

}
