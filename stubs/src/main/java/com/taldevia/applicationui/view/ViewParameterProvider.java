// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: fills entity parameters before a navigation.
package com.taldevia.applicationui.view;

import com.taldevia.applicationui.navigation.parameter.IViewParameters;

public abstract class ViewParameterProvider
{
	public abstract IViewParameters<?> fillViewParametersForList(IViewParameters<?> aViewParameters, String anEntityName) throws Exception;

	public abstract IViewParameters<?> fillViewParametersForChildList(IViewParameters<?> aViewParameters, String anEntityName, Integer anEntityId, String aChildFieldName) throws Exception;

	public abstract IViewParameters<?> fillViewParametersForCreate(IViewParameters<?> aViewParameters, String anEntityName) throws Exception;

	public abstract IViewParameters<?> fillViewParametersForSetChild(IViewParameters<?> aViewParameters, String anEntityName, Integer anEntityId, String aChildFieldName) throws Exception;

	public abstract IViewParameters<?> fillViewParametersForCreateChildListItem(IViewParameters<?> aViewParameters, String anEntityName, Integer anEntityId, String aChildFieldName) throws Exception;

	public abstract IViewParameters<?> fillViewParametersForEdit(IViewParameters<?> aViewParameters, String anEntityName, Integer anEntityId) throws Exception;

	public abstract IViewParameters<?> fillViewParametersForDisplay(IViewParameters<?> aViewParameters, String anEntityName, Integer anEntityId) throws Exception;

	public abstract IViewParameters<?> fillViewParametersForDelete(IViewParameters<?> aViewParameters, String anEntityName, Integer anEntityId) throws Exception;
}
