/*
 * Panel for the list form; its one specialisation is supplying a ListComponent as the displayed
 * component.
 */
package com.taldevia.applicationuiflutter.view.entity.action.list.list;

import com.taldevia.applicationuiflutter.view.entity.action.list.AbstractListPanel;
import com.taldevia.applicationuiflutter.view.entity.action.list.IEntityListView;

public class ListPanel extends AbstractListPanel {

    //region Constructeur

    public ListPanel(IEntityListView aForm) throws Exception {
        super(aForm);
    }

    //endregion

    //region Composant

    @Override
    protected ListComponent createComponent() throws Exception {
        // Passing this lets the component read the provider and form through this panel.
        return new ListComponent(this);
    }

    //endregion
}
