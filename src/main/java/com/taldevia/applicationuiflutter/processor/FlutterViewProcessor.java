/*
 * Builds the Flutter screen for one workflow view, with a breadcrumb path, the view's form and
 * interaction bars on four sides. The constructor registers this processor with the scene's view,
 * wraps the form in a ViewContainer and creates four interaction containers that share one
 * InteractionProvider. init fills the path widgets and the provider, and build then lays them out.
 * The provider is refilled from page transitions, view actions, view transitions and the view's
 * own interactions, and every transition first passes a shared security filter that checks entity
 * permissions and the session's admin flag.
 */
package com.taldevia.applicationuiflutter.processor;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationfrontend.model.FrontEndModel;
import com.taldevia.applicationmodel.model.entity.ModelEntity;
import com.taldevia.applicationui.component.event.click.ClickProcessor;
import com.taldevia.applicationui.component.orientation.UIOrientation;
import com.taldevia.applicationui.interaction.IUIInteraction;
import com.taldevia.applicationui.interaction.InteractionProvider;
import com.taldevia.applicationui.navigation.parameter.IViewParameters;
import com.taldevia.applicationui.view.ViewProcessor;
import com.taldevia.applicationuiflutter.LayoutUtil;
import com.taldevia.applicationuiflutter.component.container.InteractionComponentListContainer;
import com.taldevia.applicationuiflutter.component.panel.FlutterPanel;
import com.taldevia.applicationuiflutter.interaction.IFlutterInteraction;
import com.taldevia.applicationuiflutter.scene.FlutterScene;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.IFlutterView;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.applicationworkflow.interaction.action.ActionFilter;
import com.taldevia.applicationworkflow.interaction.action.WorkflowAction;
import com.taldevia.applicationworkflow.interaction.transition.TransitionEntityProvider;
import com.taldevia.applicationworkflow.interaction.transition.TransitionFilter;
import com.taldevia.applicationworkflow.interaction.transition.WorkflowTransition;
import com.taldevia.applicationworkflow.interaction.transition.entity.EntityTransition;
import com.taldevia.applicationworkflow.interaction.transition.entity.EntityViewType;
import com.taldevia.applicationworkflow.parameter.ViewParameter;
import com.taldevia.applicationworkflow.parameter.ViewParameterType;
import com.taldevia.flutter.libraries.painting.EdgeInsetsFactory;
import com.taldevia.flutter.libraries.rendering.CrossAxisAlignment;
import com.taldevia.flutter.libraries.rendering.MainAxisAlignment;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Expanded;
import com.taldevia.flutter.libraries.widgets.Padding;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.callback.VoidCallBack;
import com.taldevia.lang.flutter.taldevia.annotation.DartName;
import com.taldevia.lang.rest.Promise;
import com.taldevia.util.collection.CollectionUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Acts both as the panel widget that renders the view and as the view's processor, which the view
 * reaches through setProcessor.
 */
public class FlutterViewProcessor extends FlutterPanel implements ViewProcessor<IFlutterView, Widget, BuildContext, Map<String, String>> {
    private final FlutterScene scene;

    private final IFlutterView view;
    private final ViewContainer viewContainer;
    /**
     * One provider is handed to all four containers, each with its own InteractionPosition, so a
     * single refill in processInteractions feeds every bar.
     */
    private final InteractionProvider<Widget, BuildContext> interactionProvider;
    private final InteractionComponentListContainer top;
    private final InteractionComponentListContainer left;
    private final InteractionComponentListContainer right;
    private final InteractionComponentListContainer bottom;


    public static final String COMPONENT_ID = "content";

    /**
     * Rejects an entity transition only when LIST is among its view types and the model entity is
     * not allowed for the session's admin flag. Other entity transitions pass. Non-entity
     * transitions to the two user account destinations are rejected for admins, so an admin
     * session never gets the password-modify or account-edit link.
     */
    public static TransitionFilter SECURITY_TRANSITIONFILTER = aTransition -> {
        if (aTransition instanceof EntityTransition) {
            EntityTransition anEntityTransition = (EntityTransition) aTransition;
            if (CollectionUtil.paramContained(anEntityTransition.getEntityViewType(), EntityViewType.LIST)) {
                ModelEntity anEntity = FrontEndModel.getInstance().getModel().getEntity(anEntityTransition.getEntityName());


                // The admin flag is passed to the entity, so the same transition can be kept for
                // one kind of user and dropped for the other.
                if (anEntity.isAllowed(FlutterSession.getSession().isAdmin()))
                    return true;
                return false;

            }
        } else {
            if (aTransition.getDestination().equals("view.user.password.modify"))
                return !FlutterSession.getSession().isAdmin();
            if (aTransition.getDestination().equals("view.user.account.edit"))
                return !FlutterSession.getSession().isAdmin();

        }
        return true;
    };


    /**
     * Throws if the view form or any container cannot be built, so no partly wired processor is
     * returned.
     */
    public FlutterViewProcessor(FlutterScene aScene) throws Exception {
        scene = aScene;
        view = scene.getView();
        view.setProcessor(this);

        viewContainer = new ViewContainer(scene);
        interactionProvider = new InteractionProvider<>();
        // Top and bottom bars lay out horizontally and left and right bars vertically, each bound
        // to the matching form position.
        top = FlutterStage.getStage().getComponentProvider().buildInteractionListContainer("interactions-top", interactionProvider, UIOrientation.HORIZONTAL, InteractionPosition.FORM_TOP);
        left = FlutterStage.getStage().getComponentProvider().buildInteractionListContainer("interactions-left", interactionProvider, UIOrientation.VERTICAL, InteractionPosition.FORM_LEFT);
        right = FlutterStage.getStage().getComponentProvider().buildInteractionListContainer("interactions-right", interactionProvider, UIOrientation.VERTICAL, InteractionPosition.FORM_RIGHT);
        bottom = FlutterStage.getStage().getComponentProvider().buildInteractionListContainer("interactions-bottom", interactionProvider, UIOrientation.HORIZONTAL, InteractionPosition.FORM_BOTTOM);
    }

    public FlutterScene getScene() {
        return scene;
    }

    public IFlutterView getView() {

        return view;
    }

    public InteractionProvider<Widget, BuildContext> getInteractionProvider() {
        return interactionProvider;
    }

    /**
     * The Dart name keeps this overload apart from the no-argument getActions, because Dart has no
     * method overloading. Returns null when the workflow has no actions for the view. With a null
     * filter it returns the workflow's own collection; otherwise it returns a new list. No
     * security filter applies to actions.
     */
    @DartName(name = "getActionsWithFilter")
    public Collection<WorkflowAction> getActions(ActionFilter aFilter) throws Exception {
        Collection<WorkflowAction> anActions = FlutterStage.getStage().getWorkflow().getActions(view.getViewIdentifier());
        if (!CollectionUtil.isEmptyOrNull(anActions)) {
            if (aFilter != null) {
                List<WorkflowAction> aFinalActions = new ArrayList<>();
                for (WorkflowAction anAction : anActions) {
                    if (aFilter.accept(anAction))
                        aFinalActions.add(anAction);
                }
                return aFinalActions;
            } else
                return anActions;
        }
        return null;
    }

    /**
     * Unlike getActions, this always returns a new list, and the security filter is applied even
     * when the given filter is null. Returns null when the workflow has no transitions for the
     * view.
     */
    @DartName(name = "getTransitionsWithFilter")
    public List<WorkflowTransition> getTransitions(TransitionFilter aFilter) throws Exception {
        Collection<WorkflowTransition> aTransitions = FlutterStage.getStage().getWorkflow().getTransitions(view.getViewIdentifier());
        if (!CollectionUtil.isEmptyOrNull(aTransitions)) {
            if (aFilter != null) {
                List<WorkflowTransition> aFinalTransitions = new ArrayList<>();
                for (WorkflowTransition aTransition : aTransitions) {
                    // The view filter runs first, and && skips the security check for transitions
                    // it already rejected.
                    if (aFilter.accept(aTransition) && SECURITY_TRANSITIONFILTER.accept(aTransition))
                        aFinalTransitions.add(aTransition);
                }
                return aFinalTransitions;
            } else {
                List<WorkflowTransition> aFinalTransitions = new ArrayList<>();
                for (WorkflowTransition aTransition : aTransitions) {
                    if (SECURITY_TRANSITIONFILTER.accept(aTransition))
                        aFinalTransitions.add(aTransition);
                }
                return aFinalTransitions;


            }
        }
        return null;
    }

    /**
     * Logged-in sessions get the logged transitions after the security filter. Anonymous sessions
     * get the unlogged transitions as the workflow's own collection, unfiltered.
     */
    public Collection<WorkflowTransition> getPageTransitions() throws Exception {
        if (FlutterSession.getSession().isLogged()) {
            Collection<WorkflowTransition> aTransitions = FlutterStage.getStage().getWorkflow().getLoggedTransitions().values();
            List<WorkflowTransition> aFinalTransitions = new ArrayList<>();
            for (WorkflowTransition aTransition : aTransitions) {
                if (SECURITY_TRANSITIONFILTER.accept(aTransition))
                    aFinalTransitions.add(aTransition);
            }
            return aFinalTransitions;
        } else {
            return FlutterStage.getStage().getWorkflow().getUnloggedTransitions().values();
        }
    }

    /**
     * Uses the view's own transition filter, which may be null; the security filter still applies.
     */
    public Collection<WorkflowTransition> getTransitions() throws Exception {
        return getTransitions(view.getTransitionFilter());
    }

    public Collection<WorkflowAction> getActions() throws Exception {
        return getActions(view.getActionFilter());
    }

    /**
     * Creates parameters for the destination view. PATTERN parameters are resolved against the
     * entity supplied by the provider, and every other parameter is copied as its literal value. A
     * null provider means there is no entity, so any PATTERN parameter then throws.
     */
    private IViewParameters<?> buildTransitionParameters(WorkflowTransition aTransition, TransitionEntityProvider<FrontendEntity> anEntityProvider) throws Exception {
        FrontendEntity anEntity = anEntityProvider != null ? anEntityProvider.getEntity() : null;

        IViewParameters<?> aViewParameters = view.getViewNavigator().createViewParametersFromIdentifier(aTransition.getDestination());
        if (!CollectionUtil.isEmptyOrNull(aTransition.getParameters())) {
            for (ViewParameter aViewParameter : aTransition.getParameters().values()) {
                // Example: a PATTERN parameter is set to the string form of the value
                // FrontEndModel extracts from the current entity with that pattern.
                if (aViewParameter.getType() == ViewParameterType.PATTERN) {
                    if (anEntity != null) {
                        Object aValue = FrontEndModel.getInstance().extractFromPattern(anEntity, aViewParameter.getValue());
                        aViewParameters.setParameterValue(aViewParameter.getName(), aValue.toString());
                    } else {
                        throw new Exception("No entity provided for parameter(" + aViewParameter.getName() + ") with pattern(" + aViewParameter.getValue() + ")");
                    }
                } else
                    aViewParameters.setParameterValue(aViewParameter.getName(), aViewParameter.getValue());
            }
        }
        return aViewParameters;
    }

    /**
     * Each transition becomes one labelled interaction whose click processor navigates with the
     * parameters built above. If one transition's parameters fail, the exception aborts the whole
     * list. Returns null for null or empty input.
     */
    public List<IFlutterInteraction> buildTransitionInteractionsWithProvider(Collection<WorkflowTransition> aTransitions, TransitionEntityProvider<FrontendEntity> anEntityProvider) throws Exception {
        if (!CollectionUtil.isEmptyOrNull(aTransitions)) {
            List<IFlutterInteraction> anInteractions = new ArrayList<>();
            for (WorkflowTransition aTransition : aTransitions) {
                IViewParameters<?> aViewParameters = buildTransitionParameters(aTransition, anEntityProvider);
                ClickProcessor<BuildContext> aProcessor = FlutterStage.getStage().getComponentProvider().buildTransitionProcessor(view, aTransition, aViewParameters);
                IFlutterInteraction anInteraction = FlutterStage.getStage().getComponentProvider()
                        .buildInteractionWithLabel(aTransition.getComponentType(), aTransition.getPosition(), aTransition.getKey(), aTransition.getName(), aProcessor);
                anInteractions.add(anInteraction);
            }
            return anInteractions;
        }
        return null;
    }

    /**
     * The view can supply its own processor and interaction for an action. When it returns null,
     * the component provider's defaults are used. The processor is resolved first so that either
     * route to the interaction gets the same processor.
     */
    public List<IFlutterInteraction> buildActionInteractions(Collection<WorkflowAction> anActions) throws Exception {
        if (!CollectionUtil.isEmptyOrNull(anActions)) {
            List<IFlutterInteraction> anInteractions = new ArrayList<>();

            for (WorkflowAction anAction : anActions) {
                ClickProcessor<BuildContext> aProcessor = view.buildProcessor(anAction);
                if (aProcessor == null)
                    aProcessor = FlutterStage.getStage().getComponentProvider().buildActionProcessor(view, anAction);
                IFlutterInteraction anInteraction = view.buildInteraction(anAction, aProcessor);
                if (anInteraction == null)
                    anInteraction = FlutterStage.getStage().getComponentProvider().buildInteractionWithLabel(anAction.getComponentType(), anAction
                            .getPosition(), anAction.getKey(), anAction.getName(), aProcessor);
                anInteractions.add(anInteraction);
            }
            return anInteractions;
        }
        return null;
    }


    /**
     * Pattern parameters on these transitions are resolved against the view's current transition
     * entity provider.
     */
    public Collection<IFlutterInteraction> buildTransitionInteractions(Collection<WorkflowTransition> aTransitions) throws Exception {
        return buildTransitionInteractionsWithProvider(aTransitions, view.getTransitionEntityProvider());
    }

    /**
     * Each interaction builds its widget with the given id and context. A horizontal orientation
     * gives a row and any other orientation a column, both start-aligned and centred across. Null
     * or empty input yields an empty row or column, not null.
     */
    public Widget buildInteractionsComponent(String aComponentId, BuildContext aClickData, UIOrientation anOrientation, List<IFlutterInteraction> anInteractions) throws Exception {
        List<Widget> aWidgets = new ArrayList<>();
        if (!CollectionUtil.isEmptyOrNull(anInteractions))
            for (IFlutterInteraction anInteraction : anInteractions) {
                aWidgets.add(anInteraction.buildComponent(aComponentId, aClickData));
            }
        if (anOrientation == UIOrientation.HORIZONTAL)
            return LayoutUtil.createRow(MainAxisAlignment.start, CrossAxisAlignment.center, aWidgets);
        else
            return LayoutUtil.createColumn(MainAxisAlignment.start, CrossAxisAlignment.center, aWidgets);

    }


    /**
     * Clearing first keeps interactions from a previous build from piling up. The header menus are
     * reloaded before the provider is filled again.
     */
    private void processInteractions(BuildContext aClickData) throws Exception {
        interactionProvider.clearAll();
        scene.getHeader().loadViewMenus(view);
        scene.getHeader().loadSceneMenus(view);
        // Interactions are added in this order: page transitions, actions, view transitions, then
        // the view's own interactions. Null results from the builders are skipped.
        Collection<WorkflowTransition> aPageTransitions = getPageTransitions();
        Collection<IFlutterInteraction> aPageTransitionInteractions = buildTransitionInteractions(aPageTransitions);
        if (!CollectionUtil.isEmptyOrNull(aPageTransitionInteractions)) {
            for (IFlutterInteraction anInteraction : aPageTransitionInteractions)
                interactionProvider.addInteraction(anInteraction);
        }
        Collection<WorkflowAction> anActions = getActions();
        Collection<IFlutterInteraction> anActionInteractions = buildActionInteractions(anActions);
        if (!CollectionUtil.isEmptyOrNull(anActionInteractions)) {
            for (IFlutterInteraction anInteraction : anActionInteractions)
                interactionProvider.addInteraction(anInteraction);
        }
        Collection<WorkflowTransition> aTransitions = getTransitions();
        Collection<IFlutterInteraction> aTransitionInteractions = buildTransitionInteractions(aTransitions);
        if (!CollectionUtil.isEmptyOrNull(aTransitionInteractions)) {
            for (IFlutterInteraction anInteraction : aTransitionInteractions)
                interactionProvider.addInteraction(anInteraction);
        }
        List<? extends IUIInteraction<Widget, BuildContext>> anInteractionList = view.getInteractionList();
        if (!CollectionUtil.isEmptyOrNull(anInteractionList)) {
            for (IUIInteraction<Widget, BuildContext> anInteraction : anInteractionList)
                interactionProvider.addInteraction(anInteraction);
        }
        // Only after every interaction is added are they all refreshed with the click context,
        // which is null when called from init.
        interactionProvider.refreshAll(aClickData);
    }

    /**
     * Delegates to the form inside the view container; the returned promise comes from the form's
     * load.
     */
    public final Promise<?> load(VoidCallBack after) throws Exception {
        return viewContainer.getViewForm().load(after);
    }


    /**
     * Rebuilds the breadcrumb and the interactions. Until this runs, build shows an empty path.
     */
    public final void init() throws Exception {
        buildPath();
        buildInteractionList(null);
    }

    /**
     * Cleared and refilled in place by buildPath; build passes this same list to the breadcrumb
     * row.
     */
    private final List<Widget> pathContainer = new ArrayList<>();

    /**
     * Example: a view path of Home and Users gives three title widgets: Home, " > ", Users. No
     * separator follows the last title, and an empty path leaves the list empty.
     */
    private void buildPath() throws Exception {
        pathContainer.clear();
        List<String> aTitleList = view.getViewPath();
        for (int i = 0; i < aTitleList.size(); i++) {
            String aTitle = aTitleList.get(i);
            pathContainer.add(FlutterStage.getStage().getComponentProvider().buildTitle("token", aTitle));
            if (i < aTitleList.size() - 1)
                pathContainer.add(FlutterStage.getStage().getComponentProvider().buildTitle("token", " > "));

        }
    }

    /**
     * The view clears and rebuilds its own interaction list before processInteractions reads it
     * through getInteractionList, so the provider gets the current set.
     */
    public void buildInteractionList(BuildContext aClickData) throws Exception {
        view.clearInteraction();
        view.buildInteractionList();
        processInteractions(aClickData);
    }


    /**
     * Stacks the centred breadcrumb, the top bar, the middle row and the bottom bar in a bordered
     * column. Only the top bar (flex 1) and the middle row (flex 11) are Expanded, so they split
     * the space left after the path and bottom bar in a 1:11 ratio. In the middle row the padded,
     * bordered form takes flex 10 between the left and right bars.
     */
    @Override
    public Widget build(BuildContext context) {
        return LayoutUtil.createBordered(LayoutUtil.createColumn(MainAxisAlignment.start, CrossAxisAlignment.center, new Widget[]{
                        LayoutUtil.createRow(MainAxisAlignment.center, CrossAxisAlignment.center, pathContainer),
                        new Expanded(Expanded.ExpandedCreateParams.instance().flex(1).child(top)),
                        new Expanded(Expanded.ExpandedCreateParams.instance().flex(11).child(LayoutUtil.createRow(MainAxisAlignment.center, CrossAxisAlignment.start, new Widget[]{left, new Expanded(Expanded.ExpandedCreateParams.instance().flex(10)
                                .child(LayoutUtil.createBordered(new Padding(Padding.PaddingCreateParams.instance().padding(EdgeInsetsFactory.all(5.0)).child(viewContainer)), LayoutUtil.getMainColor(), 1, 0)
                        )), right
                        })
                                )),
                        bottom
                }), LayoutUtil.getMainColor(), 1, 0);

    }
}
