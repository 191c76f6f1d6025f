// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: the view contract.
package com.taldevia.applicationui.view;

import java.util.List;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationui.component.event.click.ClickProcessor;
import com.taldevia.applicationui.interaction.IUIInteraction;
import com.taldevia.applicationui.navigation.ViewNavigator;
import com.taldevia.applicationui.navigation.parameter.IViewParameters;
import com.taldevia.applicationworkflow.interaction.action.ActionFilter;
import com.taldevia.applicationworkflow.interaction.action.WorkflowAction;
import com.taldevia.applicationworkflow.interaction.transition.TransitionEntityProvider;
import com.taldevia.applicationworkflow.interaction.transition.TransitionFilter;
import com.taldevia.lang.callback.VoidCallBack;
import com.taldevia.lang.rest.Promise;

public interface UIView<W, C, P>
{
	// The home pages: the breadcrumb does not go past them.
	String[] ROOT_PAGES = { "view.dashboard", "view.home.unlogged" };

	String getViewIdentifier() throws Exception;

	String getViewTitle() throws Exception;

	String getBackIdentifier() throws Exception;

	List<String> getViewPath() throws Exception;

	Promise<?> load(VoidCallBack after) throws Exception;

	ViewProcessor<? extends UIView<W, C, P>, W, C, P> getProcessor();

	void setProcessor(ViewProcessor<? extends UIView<W, C, P>, W, C, P> aProcessor);

	ViewNavigator<? extends UIView<W, C, P>, W, C, P> getViewNavigator();

	IViewParameters<P> getViewParameters();

	void setBackForm(UIView<W, C, P> aBackForm);

	UIView<W, C, P> getBackForm();

	void setBackUrl(IViewParameters<P> aBackUrl);

	IViewParameters<P> getBackUrl();

	void executeAction(C aClickData, WorkflowAction anAction) throws Exception;

	void cancel(C aClickData) throws Exception;

	void back(C aClickData) throws Exception;

	void backBack(C aClickData) throws Exception;

	ClickProcessor<C> buildProcessor(WorkflowAction anAction);

	IUIInteraction<W, C> buildInteraction(WorkflowAction anAction, ClickProcessor<C> aClickProcessor);

	ActionFilter getActionFilter();

	TransitionFilter getTransitionFilter();

	TransitionEntityProvider<FrontendEntity> getTransitionEntityProvider();

	void buildInteractionList() throws Exception;

	void clearInteraction();

	List<? extends IUIInteraction<W, C>> getInteractionList();

	void addInteraction(IUIInteraction<W, C> anInteraction);

	List<? extends IUIInteraction<W, C>> getDataInteractionList(String anEntityName, Integer anEntityId) throws Exception;

	void onEnterScene() throws Exception;

	void refreshData() throws Exception;

	void onSubmit(C aClickData) throws Exception;
}
