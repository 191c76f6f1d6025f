/*
 * Concrete list form that plugs in ListPanel as its panel and adds a foreign edit button after the
 * inherited interactions. Each entity is rendered as a MagnetView bound to this form, with
 * UIOrientation.HORIZONTAL passed for both orientation arguments. ListComponent uses these magnets
 * as row content.
 */
package com.taldevia.applicationuiflutter.view.entity.action.list.list;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationui.component.orientation.UIOrientation;
import com.taldevia.applicationuiflutter.button.EditButtonManager;
import com.taldevia.applicationuiflutter.component.magnet.MagnetView;
import com.taldevia.applicationuiflutter.navigation.parameter.FlutterViewParameters;
import com.taldevia.applicationuiflutter.view.entity.action.list.AbstractListForm;

public class ListForm extends AbstractListForm {

    //region Constructeurs

    public ListForm(String anEntityName) throws Exception {
        super(anEntityName);
    }

    public ListForm(FlutterViewParameters aViewParameters) throws Exception {
        super(aViewParameters);
    }

    //endregion

    //region Panel

    @Override
    protected ListPanel createPanel() throws Exception {
        // Called through the base class; it gives the panel this form, which ListComponent later
        // reaches through getPanel().getForm().
        return new ListPanel(this);
    }

    //endregion

    //region Interactions

    @Override
    public void buildInteractionList() throws Exception {
        super.buildInteractionList();
        // Runs after the inherited list is built, so the foreign edit button is added on top of
        // the base interactions.
        EditButtonManager.addForeignEditButton(this);
    }

    //endregion

    //region Composants

    @Override
    public MagnetView createMagnet(String aComponentId, FrontendEntity anObject) throws Exception {
        //Création du magnet
        return new MagnetView(
                this, anObject, UIOrientation.HORIZONTAL, UIOrientation.HORIZONTAL
        );
    }

    //endregion

}
