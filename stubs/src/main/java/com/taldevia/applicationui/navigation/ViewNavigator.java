// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: the navigation facade of one view.
package com.taldevia.applicationui.navigation;

import com.taldevia.applicationui.navigation.parameter.IViewParameters;
import com.taldevia.applicationui.stage.UIStage;
import com.taldevia.applicationui.view.UIView;

// Forwards every navigation to the stage's navigator, with this view as the source.
public class ViewNavigator<V extends UIView<W, C, P>, W, C, P>
{
	private final V view;

	public ViewNavigator(V aView)
	{
		view = aView;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private UINavigator<V, W, C, P> getNavigator()
	{
		return (UINavigator) UIStage.getStage().getNavigator();
	}

	public IViewParameters<P> createViewParameters()
	{
		return getNavigator().createViewParameters();
	}

	public IViewParameters<P> createViewParametersFromIdentifier(String anIdentifier)
	{
		return getNavigator().createViewParametersFromIdentifier(anIdentifier);
	}

	public void navigateToRoot(C aClickData) throws Exception
	{
		getNavigator().navigateToRoot(aClickData, view);
	}

	public void navigateToParameters(C aClickData, IViewParameters<?> aViewParameters) throws Exception
	{
		getNavigator().navigateToParameters(aClickData, view, aViewParameters);
	}

	public void navigateToDestination(C aClickData, UIView<W, C, P> aDestination) throws Exception
	{
		getNavigator().navigateToDestination(aClickData, view, aDestination);
	}

	public void navigateToKey(C aClickData, String aDestination, boolean needBack) throws Exception
	{
		getNavigator().navigateToKey(aClickData, view, aDestination, needBack);
	}

	public void navigateToList(C aClickData, String anEntityName) throws Exception
	{
		getNavigator().navigateToList(aClickData, view, anEntityName);
	}

	public void navigateToListList(C aClickData, String anEntityName) throws Exception
	{
		getNavigator().navigateToListList(aClickData, view, anEntityName);
	}

	public void navigateToListGrid(C aClickData, String anEntityName) throws Exception
	{
		getNavigator().navigateToListGrid(aClickData, view, anEntityName);
	}

	public void navigateToListTable(C aClickData, String anEntityName) throws Exception
	{
		getNavigator().navigateToListTable(aClickData, view, anEntityName);
	}

	public void navigateToListTree(C aClickData, String anEntityName) throws Exception
	{
		getNavigator().navigateToListTree(aClickData, view, anEntityName);
	}

	public void navigateToChildList(C aClickData, String anEntityName, Integer anEntityId, String aChildFieldName) throws Exception
	{
		getNavigator().navigateToChildList(aClickData, view, anEntityName, anEntityId, aChildFieldName);
	}

	public void navigateToDisplay(C aClickData, String anEntityName, Integer anEntityId) throws Exception
	{
		getNavigator().navigateToDisplay(aClickData, view, anEntityName, anEntityId);
	}

	public void navigateToEdit(C aClickData, String anEntityName, Integer anEntityId) throws Exception
	{
		getNavigator().navigateToEdit(aClickData, view, anEntityName, anEntityId);
	}
}
