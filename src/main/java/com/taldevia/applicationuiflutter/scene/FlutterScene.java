/*
 * Builds one application page as a Flutter stateful widget around a single view. The constructor
 * resolves the view through the stage's view provider. Only if a view results does it create the
 * view processor and then the menu, drawer, header menu list, header, center and footer, each
 * given this scene. Navigation turns a route into view parameters and pushes a MaterialPageRoute
 * whose builder creates a fresh FlutterScene for the target view. The state's build starts the
 * processor's load, shows a spinner until the load's future completes, then assembles a Scaffold
 * from the parts the interaction provider enables.
 */
package com.taldevia.applicationuiflutter.scene;

import com.taldevia.applicationui.navigation.UIRoute;
import com.taldevia.applicationui.navigation.ViewParametersRoute;
import com.taldevia.applicationui.navigation.ViewRoute;
import com.taldevia.applicationui.scene.Scene;
import com.taldevia.applicationuiflutter.LayoutUtil;
import com.taldevia.applicationuiflutter.component.menu.FlutterMenuList;
import com.taldevia.applicationuiflutter.component.text.FlutterText;
import com.taldevia.applicationuiflutter.navigation.parameter.FlutterViewParameters;
import com.taldevia.applicationuiflutter.processor.FlutterViewProcessor;
import com.taldevia.applicationuiflutter.scene.header.menu.logged.LoggedPageHeaderMenuList;
import com.taldevia.applicationuiflutter.scene.header.menu.unlogged.UnloggedPageHeaderMenuList;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.IFlutterView;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.flutter.libraries.material.CircularProgressIndicator;
import com.taldevia.flutter.libraries.material.MaterialPageRoute;
import com.taldevia.flutter.libraries.material.Scaffold;
import com.taldevia.flutter.libraries.rendering.CrossAxisAlignment;
import com.taldevia.flutter.libraries.rendering.MainAxisAlignment;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Center;
import com.taldevia.flutter.libraries.widgets.ConnectionState;
import com.taldevia.flutter.libraries.widgets.FutureBuilder;
import com.taldevia.flutter.libraries.widgets.Navigator;
import com.taldevia.flutter.libraries.widgets.Route;
import com.taldevia.flutter.libraries.widgets.RouteSettings;
import com.taldevia.flutter.libraries.widgets.State;
import com.taldevia.flutter.libraries.widgets.StatefulWidget;
import com.taldevia.flutter.libraries.widgets.Text;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.callback.VoidCallBack;
import com.taldevia.lang.flutter.taldevia.annotation.DartHack;
import com.taldevia.lang.flutter.taldevia.annotation.DartName;
import com.taldevia.lang.flutter.taldevia.util.JavaToDart;
import com.taldevia.lang.rest.Promise;
import com.taldevia.util.Util;

import java.io.Serializable;
import java.util.Map;
import java.util.logging.Logger;

public class FlutterScene extends StatefulWidget implements Scene<IFlutterView, Widget, BuildContext, Map<String, String>> {
    
    /*
    * Members
    */
    public static final Logger logger = Util.getLogger(FlutterScene.class.getName());
    public static final String PAGE_IDENTIFIER_WELCOME = "page.message.welcome";

    /**
     * Holds the view returned by checkView, which is not necessarily the one passed in; it is
     * non-null once construction succeeds.
     */
    private final IFlutterView view;
    private final FlutterSceneDrawer drawer;
    private final FlutterSceneHeader header;
    /**
     * Chosen once at construction from the session's login state and then filled by the stage; the
     * header reads its menus through getHeaderMenuList.
     */
    private final FlutterMenuList headerMenuList;
    private final FlutterSceneMenu menu;
    private final FlutterSceneCenter center;
    private final FlutterSceneFooter footer;
    /**
     * Created first in the constructor; the drawer, menu and footer ask its interaction provider
     * whether they are shown.
     */
    private final FlutterViewProcessor viewProcessor;

    
    /*
    * Constructors and builders
    */
    public FlutterScene() throws Exception {
        // Passes a null view, so whether a scene results depends on checkView supplying one; if
        // checkView returns null, the delegated constructor throws.
        this((IFlutterView)null);
    }

    @DartName(name = "fromData")
    public FlutterScene(Map<String, String> aParameters) throws Exception {
        // The view is resolved from the parameter map before delegating, which is why findView
        // must be static: an argument to this(...) cannot call instance methods.
        this(findView(aParameters));
    }

    @DartName(name = "fromView")
    public FlutterScene(IFlutterView aView) throws Exception {
        super();
        // The argument goes through checkView, and its result is what is stored and null-checked,
        // so a null argument can still produce a page if checkView returns a view for it.
        view = (IFlutterView) FlutterStage.getStage().getBeanProvider().getViewProvider().checkView(aView);
        if(view != null) {
            // The processor is assigned before any part is created, so a part that reaches it
            // through the scene during its own construction finds it set.
            viewProcessor = new FlutterViewProcessor(this);
            menu = createMenu();
            drawer = createDrawer();
            headerMenuList = createHeaderMenuList();
            // The stage fills the header menu list before the header exists, so loadSceneMenus on
            // the header sees the complete list.
            FlutterStage.getStage().fillMenu(headerMenuList);
            header = createHeader();
            center = createCenter();
            footer = createFooter();
            return;
        }
        // Reached only when checkView returned null; no part has been created at this point.
        throw new Exception("No default form defined");
    }

    @DartHack
    public static IFlutterView findView(Map<String, String> aParameters) throws Exception {
        return (IFlutterView) FlutterStage.getStage().getBeanProvider().getViewProvider().findView(aParameters);
    }

    /*
    * Accessors
    */
    public IFlutterView getView() {
        return view;
    }

    @Override
    public FlutterViewProcessor getViewProcessor() {
        return viewProcessor;
    }

    @Override
    public FlutterSceneMenu getMenu() {
        return menu;
    }

    @Override
    public FlutterSceneDrawer getDrawer() {
        return drawer;
    }

    @Override
    public FlutterSceneHeader getHeader() {
        return header;
    }

    public FlutterMenuList getHeaderMenuList() {
        return headerMenuList;
    }

    @Override
    public FlutterSceneCenter getCenter() {
        return center;
    }

    @Override
    public FlutterSceneFooter getFooter() {
        return footer;
    }

    /*
    * Methods
    */
    protected FlutterSceneDrawer createDrawer() throws Exception {
        return new FlutterSceneDrawer(this);
    }

    protected FlutterSceneHeader createHeader() throws Exception {
        return new FlutterSceneHeader(this);
    }

    /**
     * Decided from the session at construction. Because the field is final, a scene built before
     * login keeps the unlogged list for its lifetime, and only a newly built scene picks up a
     * changed login state.
     */
    protected FlutterMenuList createHeaderMenuList() throws Exception {
        if(FlutterSession.getSession().isLogged()) {
            return createLoggedHeaderMenuList();
        } else {
            return createUnloggedHeaderMenuList();
        }
    }


    protected FlutterMenuList createLoggedHeaderMenuList() throws Exception {
        return new LoggedPageHeaderMenuList(getView());
    }

    protected FlutterMenuList createUnloggedHeaderMenuList() throws Exception {
        return new UnloggedPageHeaderMenuList(getView());
    }

    protected FlutterSceneCenter createCenter() throws Exception {
        return new FlutterSceneCenter(this);
    }

    protected FlutterSceneMenu createMenu() throws Exception {
        return new FlutterSceneMenu(this);
    }

    protected FlutterSceneFooter createFooter() throws Exception {
        return new FlutterSceneFooter(this);
    }

    /*
     * Navigation
     */
    @Override
    public void navigateToRoot(BuildContext aClickData, IFlutterView aSourceView) throws Exception {
        // The home view comes from the provider and needBack is false, so no back form is set on
        // it, unlike navigation through a ViewRoute.
        IFlutterView aDestinationView = (IFlutterView) FlutterStage.getStage().getBeanProvider().getViewProvider().buildHomeView();
        navigateTo(aClickData, aSourceView, aDestinationView, false);
    }

    /**
     * Dispatches on route type. ViewParametersRoute is tested first, so a route that is both types
     * takes the parameters path. A ViewRoute goes through the destination overload with a back
     * link to its source, and any other type throws, naming the route's class.
     */
    public void navigateTo(UIRoute<IFlutterView, Widget, BuildContext, Map<String, String>> aRoute) throws Exception {
        BuildContext aClickData = aRoute.getClickData();
        if(aRoute instanceof ViewParametersRoute) {
            ViewParametersRoute<IFlutterView, Widget, BuildContext, Map<String, String>> aViewParametersRoute = (ViewParametersRoute<IFlutterView, Widget, BuildContext, Map<String, String>>) aRoute;
            IFlutterView aSourceView = aViewParametersRoute.getSource();
            navigateTo(aClickData, aSourceView, (FlutterViewParameters) aViewParametersRoute.getViewParameters());
        } else if(aRoute instanceof ViewRoute) {
            ViewRoute<IFlutterView, Widget, BuildContext, Map<String, String>> aViewRoute = (ViewRoute<IFlutterView, Widget, BuildContext, Map<String, String>>) aRoute;
            IFlutterView aSourceView = aViewRoute.getSource();
            IFlutterView aDestinationView = aViewRoute.getView();
            navigateTo(aClickData, aSourceView, aDestinationView, true);
        } else {
            throw new Exception("Unhandled route type(" + aRoute.getClass().getName() + ")");
        }
    }

    /**
     * Records the source as the destination's back form when needBack is set, then builds new
     * parameters marked as next-view. The destination object is not put in the parameters; it is
     * stored only as the session's next view before the parameters path pushes the route.
     */
    @DartName(name = "navigateToDestination")
    private void navigateTo(BuildContext aClickData, IFlutterView aSourceView, IFlutterView aDestinationView, boolean needBack) throws Exception {
        if(needBack) aDestinationView.setBackForm(aSourceView);
        FlutterViewParameters aViewParameters = FlutterStage.getStage().getNavigator().createViewParameters();
        aViewParameters.setNextView(true);
        FlutterSession.getSession().setNextView(aDestinationView);
        navigateTo(aClickData, aSourceView, aViewParameters);
    }

    @DartName(name = "navigateToParameters")
    private void navigateTo(BuildContext aClickData, IFlutterView aSourceView, FlutterViewParameters aViewParameters) throws Exception {
        // Back actions skip this block, so going back never records a new back URL. Otherwise the
        // source's parameters become the back URL. A missing set is created with the source's
        // identifier and title, an empty set gets both filled, and a non-empty set keeps its
        // identifier and only has its title refreshed. A non-null set is the source view's own
        // object and is changed in place.
        if(! aViewParameters.isActionBack()) {
            FlutterViewParameters aSourceViewParameters = aSourceView.getViewParameters();
            if(aSourceViewParameters == null) {
                aSourceViewParameters = FlutterStage.getStage().getNavigator().createViewParameters();
                aSourceViewParameters.setViewIdentifier(aSourceView.getViewIdentifier());
                aSourceViewParameters.setViewTitle(aSourceView.getViewTitle());
            } else if(aSourceViewParameters.isEmpty()) {
                aSourceViewParameters.setViewIdentifier(aSourceView.getViewIdentifier());
                aSourceViewParameters.setViewTitle(aSourceView.getViewTitle());
            } else {
                aSourceViewParameters.setViewTitle(aSourceView.getViewTitle());
            }
            aViewParameters.setBackUrl(aSourceViewParameters);
        }
        // The route is named after the parameters' view identifier and carries the parameters as
        // its arguments. Its builder runs when Flutter builds the page, so the target view is
        // looked up from the parameter data and checked then, not at push time. Any failure there
        // is printed and shown as a text widget instead of a page.
        Navigator.push(aClickData,
            (Route) new MaterialPageRoute(
                MaterialPageRoute.MaterialPageRouteCreateParams.instance()
                    .settings(new RouteSettings(
                        RouteSettings.RouteSettingsCreateParams.instance()
                            .name(aViewParameters.getViewIdentifier())
                            .arguments(aViewParameters)
                        )
                    )
                    .builder(context -> {
                        try {
                            IFlutterView aView = (IFlutterView) FlutterStage.getStage().getBeanProvider().getViewProvider().findView(aViewParameters.getData());
                            aView = (IFlutterView) FlutterStage.getStage().getBeanProvider().getViewProvider().checkView(aView);
                            return new FlutterScene(aView);
                        } catch(Exception e) {
                            e.printStackTrace();
                            return new FlutterText(e.getMessage());
                        }
                    })
                )
            );
    }

    @Override
    public FlutterSceneState createState() {
        return new FlutterSceneState();
    }

    /**
     * Holds no data of its own besides the logger; everything is read from the current widget
     * through getWidget.
     */
    public class FlutterSceneState extends State<FlutterScene> {
        public final Logger logger = Util.getLogger(FlutterSceneState.class.getName());

        public FlutterScene getWidget() {
            return (FlutterScene) this.widget;
        }

        public FlutterSceneState() {
            super();
        }

        /*
        * Build method
        */
        public Widget build(BuildContext context) {
            // Each call to build asks the processor to load again and gets a new promise. The
            // callback passed in runs init, and its errors are printed and logged rather than
            // thrown out of the callback.
            try {
                Promise<?> aPromise = getWidget().viewProcessor.load(
                    (VoidCallBack & Serializable)() -> {
                        try {
                            getWidget().viewProcessor.init();
                        } catch (Exception e) {
                            e.printStackTrace();
                            logger.severe(e.getMessage());
                        }
                    }
                );

                return new FutureBuilder(
                    FutureBuilder.FutureBuilderCreateParams.instance()
                        .builder((context2, snapshot) -> {
                            Scaffold aScaffold;
                            // Until the future reports done, the page is a centered spinner. Done
                            // also covers a future that finished with an error, so the Scaffold is
                            // built in that case too.
                            if(snapshot.connectionState == ConnectionState.done) {
                                try {
                                    // With the menu enabled, the body stacks the menu above the
                                    // center in a column; otherwise the center alone is the body.
                                    Widget aBody = getWidget().getMenu().isMenuEnabled() ? LayoutUtil.createColumn(MainAxisAlignment.start, CrossAxisAlignment.center, new Widget[]{getWidget().getMenu(), getWidget().getCenter()}) : getWidget().getCenter();
                                    // Without a PAGE_FOOTER position the footer is null, leaving
                                    // the Scaffold without a bottom bar.
                                    Widget aFooter = getWidget().getViewProcessor().getInteractionProvider().hasPosition(InteractionPosition.PAGE_FOOTER) ? getWidget().getFooter() : null;
                                    // The two branches differ only in the drawer, which is
                                    // attached only when the processor's interactions include the
                                    // drawer position. In both branches the app bar is built with
                                    // the outer build context, not the builder's own.
                                    if(getWidget().getDrawer().isDrawerEnabled()) {
                                        aScaffold = new Scaffold(
                                            Scaffold.ScaffoldCreateParams.instance()
                                                .drawer(getWidget().getDrawer())
                                                .appBar(getWidget().getHeader().buildComponent(context))
                                                .body(aBody)
                                                .bottomNavigationBar(aFooter)
                                        );
                                    } else {
                                        aScaffold = new Scaffold(
                                            Scaffold.ScaffoldCreateParams.instance()
                                                .appBar(getWidget().getHeader().buildComponent(context))
                                                .body(aBody)
                                                .bottomNavigationBar(aFooter)
                                        );
                                    }
                                    return aScaffold;
                                } catch(Exception e) {
                                    e.printStackTrace();
                                    // A failure while assembling the layout replaces the whole
                                    // page with the exception message.
                                    return new Text(e.getMessage());
                                }
                            } else {
                                return new Center(
                                    Center.CenterCreateParams.instance()
                                        .child(new CircularProgressIndicator())
                                );
                            }
                        })
                        .future(JavaToDart.toFuture(aPromise.getFuture()))
                );
            } catch(Exception e) {
                e.printStackTrace();
                // Errors raised while starting the load, before any FutureBuilder exists, also
                // fall back to a text of the message.
                return new Text(e.getMessage());
            }
        }

    }
}
