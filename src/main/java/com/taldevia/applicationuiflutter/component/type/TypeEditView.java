/*
 * Renders an entity's fields as a form column, using TypeView's field selection and layout. It
 * narrows which fields are accepted, and for each field it picks either an editor or a read-only
 * display from the field's right properties.
 */
package com.taldevia.applicationuiflutter.component.type;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationfrontend.model.field.FrontEndModelField;
import com.taldevia.applicationmodel.model.field.ModelFieldChecker;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.IFlutterView;
import com.taldevia.flutter.libraries.widgets.Widget;

public class TypeEditView extends TypeView
{
	////////////////////////////////////////////////////////////////////////////////////////////////
	// Constructor
	////////////////////////////////////////////////////////////////////////////////////////////////

	public TypeEditView(IFlutterView aView,
						FrontendEntity anEntity,
						String[] aFields) throws
													 Exception
	{
		super(aView,
			  anEntity,
			  aFields);
	}

	////////////////////////////////////////////////////////////////////////////////////////////////
	// Overridden methods
	////////////////////////////////////////////////////////////////////////////////////////////////

	@Override
	protected boolean isFieldAccepted(String aFieldName) throws Exception
	{
		// This runs from TypeView's constructor, so it may rely only on modelEntity, which the
		// base constructor assigns before filtering. The parent's visibility check must pass
		// first.
		if (super.isFieldAccepted(aFieldName))
		{
			FrontEndModelField aField = getModelEntity().getField(aFieldName);

			// A visible field is still dropped when it is a multiple child field, so
			// buildFieldView never sees it.
			if (ModelFieldChecker.isFieldChildMultiple(aField.getField()))
			{
				// Multiple child fields are not edited here.
				return false;
			}

			return true;
		}

		return false;
	}


	@Override
	protected Widget buildFieldView(String aComponentId,FrontendEntity anEntity,String aFieldName) throws Exception
	{
		FrontEndModelField aField = getModelEntity().getField(aFieldName);

		// For example, a visible field whose right properties say it is not editable gets the
		// display view rather than an editor, so read-only fields still appear in the form.
		if (aField.getField()
				  .getProperties()
				  .getRightProperties()
				  .isEditable())
		{
			return FlutterStage.getStage()
							   .getComponentProvider()
							   .buildFieldEditView(aComponentId,getView(),anEntity,aFieldName,true);
		}
		else
		{
			return FlutterStage.getStage()
							   .getComponentProvider()
							   .buildFieldDisplayView(aComponentId,getView(),anEntity,aFieldName,true);
		}
	}
}
