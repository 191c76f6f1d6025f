/*
 * Renders an entity's fields as read-only widgets in a column. TypeView chooses the fields and
 * lays them out. This subclass only decides that each field becomes a display view from the
 * stage's component provider.
 */
package com.taldevia.applicationuiflutter.component.type;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.IFlutterView;
import com.taldevia.flutter.libraries.widgets.Widget;

public class TypeDisplayView extends TypeView
{

	////////////////////////////////////////////////////////////////////////////////////////////////
	// Constructor
	////////////////////////////////////////////////////////////////////////////////////////////////

	public TypeDisplayView(IFlutterView aView,
						   FrontendEntity anEntity,
						   String[] aFieldNames) throws
														Exception
	{
		super(aView,
			  anEntity,
			  aFieldNames);
	}

	////////////////////////////////////////////////////////////////////////////////////////////////
	// Overridden methods
	////////////////////////////////////////////////////////////////////////////////////////////////

	@Override
	protected Widget buildFieldView(String aComponentId,FrontendEntity anEntity,String aFieldName) throws Exception
	{
		// No field property is checked here. Every field that passed the base visibility filter
		// goes through buildFieldDisplayView, with this panel's view passed along.
		return FlutterStage.getStage()
						   .getComponentProvider()
						   .buildFieldDisplayView(aComponentId,getView(),anEntity,aFieldName,true);
	}
}
