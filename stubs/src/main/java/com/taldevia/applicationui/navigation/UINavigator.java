// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: the navigation engine.
package com.taldevia.applicationui.navigation;

import com.taldevia.applicationui.navigation.parameter.IViewParameters;
import com.taldevia.applicationui.scene.Scene;
import com.taldevia.applicationui.session.IUISessionWrapper;
import com.taldevia.applicationui.stage.UIStage;
import com.taldevia.applicationui.view.UIView;
import com.taldevia.applicationui.view.ViewParameterProvider;
import com.taldevia.applicationui.view.ViewProvider;
import com.taldevia.applicationworkflow.interaction.transition.entity.EntityViewType;

// Builds routes and hands them to the scene of the source view.
@SuppressWarnings({ "unchecked", "rawtypes" })
public abstract class UINavigator<V extends UIView<W, C, P>, W, C, P>
{
	public UINavigator() throws Exception
	{
	}

	public ViewProvider<V, P> getViewProvider()
	{
		return UIStage.getStage().getBeanProvider().getViewProvider();
	}

	public abstract IUISessionWrapper getSession();

	public abstract IViewParameters<P> createViewParameters();

	public IViewParameters<P> createViewParametersFromIdentifier(String anIdentifier)
	{
		IViewParameters<P> aViewParameters = createViewParameters();
		aViewParameters.setViewIdentifier(anIdentifier);
		return aViewParameters;
	}

	private ViewParameterProvider getViewParameterProvider()
	{
		return UIStage.getStage().getBeanProvider().getViewParameterProvider();
	}

	private Scene getScene(UIView<W, C, P> aSource) throws Exception
	{
		if (aSource == null || aSource.getProcessor() == null)
		{
			throw new Exception("No scene to navigate from");
		}
		return aSource.getProcessor().getScene();
	}

	public void navigateToRoot(C aClickData, UIView<W, C, P> aSource) throws Exception
	{
		getScene(aSource).navigateToRoot(aClickData, aSource);
	}

	public void navigateToDestination(C aClickData, UIView<W, C, P> aSource, UIView<W, C, P> aDestination) throws Exception
	{
		getScene(aSource).navigateTo(new ViewRoute(aClickData, aSource, aDestination));
	}

	public void navigateToParameters(C aClickData, UIView<W, C, P> aSource, IViewParameters<?> aViewParameters) throws Exception
	{
		getScene(aSource).navigateTo(new ViewParametersRoute(aClickData, aSource, aViewParameters));
	}

	public void navigateToKey(C aClickData, UIView<W, C, P> aSource, String aDestination, boolean needBack) throws Exception
	{
		IViewParameters<P> aViewParameters = createViewParametersFromIdentifier(aDestination);
		if (!needBack)
		{
			aViewParameters.setAction("back");
		}
		navigateToParameters(aClickData, aSource, aViewParameters);
	}

	private void navigateToListView(C aClickData, UIView<W, C, P> aSource, String anIdentifier, String anEntityName) throws Exception
	{
		IViewParameters<P> aViewParameters = createViewParametersFromIdentifier(anIdentifier);
		getViewParameterProvider().fillViewParametersForList(aViewParameters, anEntityName);
		navigateToParameters(aClickData, aSource, aViewParameters);
	}

	public void navigateToList(C aClickData, UIView<W, C, P> aSource, String anEntityName) throws Exception
	{
		navigateToListView(aClickData, aSource, EntityViewType.list(anEntityName), anEntityName);
	}

	public void navigateToListList(C aClickData, UIView<W, C, P> aSource, String anEntityName) throws Exception
	{
		navigateToListView(aClickData, aSource, EntityViewType.listList(anEntityName), anEntityName);
	}

	public void navigateToListGrid(C aClickData, UIView<W, C, P> aSource, String anEntityName) throws Exception
	{
		navigateToListView(aClickData, aSource, EntityViewType.listGrid(anEntityName), anEntityName);
	}

	public void navigateToListTable(C aClickData, UIView<W, C, P> aSource, String anEntityName) throws Exception
	{
		navigateToListView(aClickData, aSource, EntityViewType.listTable(anEntityName), anEntityName);
	}

	public void navigateToListTree(C aClickData, UIView<W, C, P> aSource, String anEntityName) throws Exception
	{
		navigateToListView(aClickData, aSource, EntityViewType.listTree(anEntityName), anEntityName);
	}

	public void navigateToChildList(C aClickData, UIView<W, C, P> aSource, String anEntityName, Integer anEntityId, String aChildFieldName) throws Exception
	{
		IViewParameters<P> aViewParameters = createViewParametersFromIdentifier(EntityViewType.childList(anEntityName, aChildFieldName));
		getViewParameterProvider().fillViewParametersForChildList(aViewParameters, anEntityName, anEntityId, aChildFieldName);
		navigateToParameters(aClickData, aSource, aViewParameters);
	}

	public void navigateToDisplay(C aClickData, UIView<W, C, P> aSource, String anEntityName, Integer anEntityId) throws Exception
	{
		IViewParameters<P> aViewParameters = createViewParametersFromIdentifier(EntityViewType.display(anEntityName));
		getViewParameterProvider().fillViewParametersForDisplay(aViewParameters, anEntityName, anEntityId);
		navigateToParameters(aClickData, aSource, aViewParameters);
	}

	public void navigateToEdit(C aClickData, UIView<W, C, P> aSource, String anEntityName, Integer anEntityId) throws Exception
	{
		IViewParameters<P> aViewParameters = createViewParametersFromIdentifier(EntityViewType.edit(anEntityName));
		getViewParameterProvider().fillViewParametersForEdit(aViewParameters, anEntityName, anEntityId);
		navigateToParameters(aClickData, aSource, aViewParameters);
	}
}
