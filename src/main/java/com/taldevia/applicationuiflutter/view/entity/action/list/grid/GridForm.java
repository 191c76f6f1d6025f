/*
 * List form that shows entities as a grid. createPanel supplies a GridPanel, buildInteractionList
 * adds a foreign edit button after the inherited interactions, and createMagnet turns each entity
 * into a MagnetView with horizontal and vertical orientations.
 */
package com.taldevia.applicationuiflutter.view.entity.action.list.grid;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationui.component.orientation.UIOrientation;
import com.taldevia.applicationuiflutter.button.EditButtonManager;
import com.taldevia.applicationuiflutter.component.magnet.MagnetView;
import com.taldevia.applicationuiflutter.navigation.parameter.FlutterViewParameters;
import com.taldevia.applicationuiflutter.view.entity.action.list.AbstractListForm;

public class GridForm extends AbstractListForm {

	public GridForm(String anEntityName) throws Exception {
		super(anEntityName);
	}
	
	public GridForm(FlutterViewParameters aViewParameters) throws Exception {
		super(aViewParameters);
	}
	
	@Override
	protected GridPanel createPanel() throws Exception {
		return new GridPanel(this);
	}

	@Override
	public void buildInteractionList() throws Exception {
		super.buildInteractionList();
		// Called after the superclass so the foreign edit button is added after the base
		// interactions.
		EditButtonManager.addForeignEditButton(this);
	}
	
	@Override
	public MagnetView createMagnet(String aComponentId, FrontendEntity anObject) throws Exception {
		// The component id is ignored, and every entity gets the same orientation pair.
		return new MagnetView(this, anObject, UIOrientation.HORIZONTAL, UIOrientation.VERTICAL);
	}

}
