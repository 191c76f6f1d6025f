/*
 * Fills navigation parameters for each entity screen kind by passing them to the static filler of
 * the matching form class. Lists and child lists use AbstractListForm, creation and child
 * assignment use CreateEntityForm, and edit, display and delete use ExistingEntityForm. The
 * parameters are filled in place, and each method returns the same object cast to
 * FlutterViewParameters, so callers must pass that type.
 */
package com.taldevia.applicationuiflutter.view;

import com.taldevia.applicationui.navigation.parameter.IViewParameters;
import com.taldevia.applicationui.view.ViewParameterProvider;
import com.taldevia.applicationuiflutter.navigation.parameter.FlutterViewParameters;
import com.taldevia.applicationuiflutter.view.entity.action.create.CreateEntityForm;
import com.taldevia.applicationuiflutter.view.entity.action.existing.ExistingEntityForm;
import com.taldevia.applicationuiflutter.view.entity.action.list.AbstractListForm;

public class FlutterViewParameterProvider extends ViewParameterProvider
{
	@Override
	public FlutterViewParameters fillViewParametersForList(IViewParameters<?> aViewParameters, String anEntityName) throws Exception 
	{
		// A plain entity list needs only the entity name.
		AbstractListForm.fillViewParameters(aViewParameters, anEntityName);
		
		return (FlutterViewParameters)aViewParameters;
	}
	
	@Override
	public FlutterViewParameters fillViewParametersForChildList(IViewParameters<?> aViewParameters, String anEntityName, Integer anEntityId, String aChildFieldName) throws Exception 
	{
		// A child list also carries the parent entity id and the child field name.
		AbstractListForm.fillViewParameters(aViewParameters, anEntityName, anEntityId, aChildFieldName);
		
		return (FlutterViewParameters)aViewParameters;
	}
	

	@Override
	public FlutterViewParameters fillViewParametersForCreate(IViewParameters<?> aViewParameters, String anEntityName) throws Exception
	{
		CreateEntityForm.fillViewParameters(aViewParameters, anEntityName);
		
		return (FlutterViewParameters)aViewParameters;
	}
	
	@Override
	public FlutterViewParameters fillViewParametersForSetChild(IViewParameters<?> aViewParameters, String anEntityName, Integer anEntityId, String aChildFieldName) throws Exception 
	{		
		// Setting a child uses the same filler and arguments as creating a child list item, so
		// nothing here tells the two apart.
		CreateEntityForm.fillViewParameters(aViewParameters, anEntityName, anEntityId, aChildFieldName);
		
		return (FlutterViewParameters)aViewParameters;
	}
	
	@Override
	public FlutterViewParameters fillViewParametersForCreateChildListItem(IViewParameters<?> aViewParameters, String anEntityName, Integer anEntityId, String aChildFieldName) throws Exception
	{
		CreateEntityForm.fillViewParameters(aViewParameters, anEntityName, anEntityId, aChildFieldName);
		
		return (FlutterViewParameters)aViewParameters;
	}
	
	@Override
	public FlutterViewParameters fillViewParametersForEdit(IViewParameters<?> aViewParameters, String anEntityName, Integer anEntityId) throws Exception 
	{
		// Edit, display and delete all pass the same arguments to the same filler, so this code
		// sets no difference between the three.
		ExistingEntityForm.fillViewParameters(aViewParameters, anEntityName, anEntityId);
		
		return (FlutterViewParameters)aViewParameters;
	}

	@Override
	public FlutterViewParameters fillViewParametersForDisplay(IViewParameters<?> aViewParameters, String anEntityName, Integer anEntityId) throws Exception 
	{
		ExistingEntityForm.fillViewParameters(aViewParameters, anEntityName, anEntityId);
		
		return (FlutterViewParameters)aViewParameters;
	}
	
	@Override
	public FlutterViewParameters fillViewParametersForDelete(IViewParameters<?> aViewParameters, String anEntityName, Integer anEntityId) throws Exception 
	{
		// The cast fails with ClassCastException if the filled parameters are not
		// FlutterViewParameters.
		ExistingEntityForm.fillViewParameters(aViewParameters, anEntityName, anEntityId);
		
		return (FlutterViewParameters)aViewParameters;
	}

}
