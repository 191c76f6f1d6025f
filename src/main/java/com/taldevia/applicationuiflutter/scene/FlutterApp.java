/*
 * Root widget of the Flutter application: it initializes the session, shows a loading screen until
 * the stage finishes initializing, then either a MaterialApp that routes by view parameters or an
 * error screen with a reload button. FlutterAppState's build wraps everything in a FutureBuilder
 * on initializeSessionAndWait, which polls the stage every five seconds until it is initialized or
 * an error is collected. Once the app runs, onGenerateRoute turns route names lacking arguments
 * into view parameters, and getRoute resolves those parameters to a view through the stage's view
 * provider and wraps it in a FlutterScene.
 */
package com.taldevia.applicationuiflutter.scene;

import com.taldevia.applicationui.component.event.click.ClickProcessor;
import com.taldevia.applicationui.navigation.parameter.IViewParameters;
import com.taldevia.applicationui.stage.UIStage;
import com.taldevia.applicationuiflutter.LayoutUtil;
import com.taldevia.applicationuiflutter.RunningEnv;
import com.taldevia.applicationuiflutter.component.text.FlutterText;
import com.taldevia.applicationuiflutter.navigation.parameter.FlutterViewParameters;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.IFlutterView;
import com.taldevia.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.datatype.color.ColorEnum;
import com.taldevia.flutter.dart.dart_async.Future;
import com.taldevia.flutter.dart.dart_async.FutureFactory;
import com.taldevia.flutter.dart.dart_async.FutureOr;
import com.taldevia.flutter.dart.dart_core.Duration;
import com.taldevia.flutter.dart.dart_ui.Brightness;
import com.taldevia.flutter.dart.dart_ui.TextDirection;
import com.taldevia.flutter.libraries.material.AppBar;
import com.taldevia.flutter.libraries.material.CircularProgressIndicator;
import com.taldevia.flutter.libraries.material.MaterialApp;
import com.taldevia.flutter.libraries.material.MaterialPageRoute;
import com.taldevia.flutter.libraries.material.Scaffold;
import com.taldevia.flutter.libraries.material.ThemeData;
import com.taldevia.flutter.libraries.painting.AssetImage;
import com.taldevia.flutter.libraries.painting.BoxDecoration;
import com.taldevia.flutter.libraries.painting.BoxFit;
import com.taldevia.flutter.libraries.painting.DecorationImage;
import com.taldevia.flutter.libraries.rendering.CrossAxisAlignment;
import com.taldevia.flutter.libraries.rendering.MainAxisAlignment;
import com.taldevia.flutter.libraries.widgets.AsyncSnapshot;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Center;
import com.taldevia.flutter.libraries.widgets.ConnectionState;
import com.taldevia.flutter.libraries.widgets.Container;
import com.taldevia.flutter.libraries.widgets.FutureBuilder;
import com.taldevia.flutter.libraries.widgets.Route;
import com.taldevia.flutter.libraries.widgets.RouteSettings;
import com.taldevia.flutter.libraries.widgets.State;
import com.taldevia.flutter.libraries.widgets.StatefulWidget;
import com.taldevia.flutter.libraries.widgets.Text;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.flutter.taldevia.annotation.DartAsync;
import com.taldevia.lang.flutter.taldevia.util.Dart;

import java.io.Serializable;
import java.util.Map;

public class FlutterApp extends StatefulWidget {

	public FlutterApp() throws Exception {
		super();
		// Initializes the session whenever the widget is constructed, before any state is built.
		FlutterSession.initialize();
	}

	@Override
	public FlutterAppState createState() {
		return new FlutterAppState();
	}

	/**
	 * Builds a page route from settings whose arguments must be IViewParameters carrying a Map as
	 * data; the view provider finds the view for that map and checkView may replace it before it
	 * is wrapped in a FlutterScene. Any exception is printed and the page shows its message as
	 * Text instead.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private Route<Object> getRoute(RouteSettings settings) {
		IViewParameters<?> aViewParameters = (IViewParameters<?>) settings.arguments;
		return new MaterialPageRoute<Object>(MaterialPageRoute.MaterialPageRouteCreateParams.instance().settings(settings)
				.builder((BuildContext context) -> {
					try {
						IFlutterView aView = ((IFlutterView) FlutterStage.getStage().getBeanProvider().getViewProvider()
								.findView((Map<String, Object>) aViewParameters.getData()));
						aView = (IFlutterView) FlutterStage.getStage().getBeanProvider().getViewProvider().checkView(aView);
						return new FlutterScene(aView);
					} catch (Exception e) {
						e.printStackTrace();
						return new Text(e.getMessage());
					}
				}));
	}

	public class FlutterAppState extends State<FlutterApp> {

		/**
		 * Only toggled inside setState to force a rebuild after reload; nothing else reads it.
		 */
		private boolean reload = false;

		public FlutterApp getWidget() {
			return widget;
		}

		@SuppressWarnings({ "rawtypes", "unchecked" })
		@Override
		public Widget build(BuildContext context) {
			// Each build creates a fresh initializeSessionAndWait future, so a rebuild after
			// reload starts a new wait and shows the loading screen again until it completes.
			return new FutureBuilder<Object>(FutureBuilder.FutureBuilderCreateParams.instance()
					.builder((BuildContext context1, AsyncSnapshot<?> snapshot) -> {
						if (snapshot.connectionState == ConnectionState.done) {
							// The future reports whether the stage finished initializing: true
							// builds the running app, false the error screen.
							Boolean status = (Boolean) snapshot.data;
							if (status) {
								// The title joins the application name with the running
								// environment, e.g. name App and environment DEV give App(DEV).
								return new MaterialApp(
										MaterialApp.MaterialAppCreateParams.instance()
												.title(FlutterStage.getStage().getApplicationName() + "(" + RunningEnv.getRunningEnv()
														+ ")")
												.theme(new ThemeData(ThemeData.ThemeDataCreateParams.instance()
														.brightness(Brightness.light)
														.primarySwatch(LayoutUtil.getMainColor())))
												.initialRoute("/home")
												.onGenerateRoute((RouteSettings settings) -> {
													// Routes opened by name carry no arguments: build them from the route name
													if (settings.arguments == null) {
														FlutterViewParameters aViewParameters = (FlutterViewParameters) FlutterStage
																.getStage().getBeanProvider().getNavigator()
																.createViewParametersFromIdentifier(settings.name);
														// For example the initial route /home arrives with
														// null arguments; the navigator turns /home into
														// view parameters and a copy of the settings carries
														// them into getRoute.
														settings = settings
																.copyWith(RouteSettings.RouteSettingsCallCopyWithParams.instance()
																		.arguments(aViewParameters));
													}
													// getRoute belongs to the outer widget, so it is
													// reached through the state's widget.
													return getWidget().getRoute(settings);
												}));
							} else {
								// Joins each collected error message after a newline, e.g. errors
								// A and B give a newline, A, a newline, B.
								String error = "";
								for (Throwable e : UIStage.getErrorCollector()) {
									error += "\n" + e.getMessage();
								}
								// Building the reload button can throw; the fallback Text sets its
								// direction explicitly because no MaterialApp above it supplies
								// one.
								try {
									return new MaterialApp(MaterialApp.MaterialAppCreateParams.instance()
											.theme(new ThemeData(ThemeData.ThemeDataCreateParams.instance()
													.brightness(Brightness.light)
													.primarySwatch(LayoutUtil.getMainColor())))
											.home(new Scaffold(Scaffold.ScaffoldCreateParams.instance()
													.appBar(new AppBar(AppBar.AppBarCreateParams.instance()
															.title(new Text("Error"))))
													.body(LayoutUtil.createColumn(MainAxisAlignment.start, CrossAxisAlignment.center,
															new Widget[]{new FlutterText("Loading..."),
															new FlutterText(error, ColorEnum.RED),
															FlutterStage.getStage().getComponentProvider()
																	.buildInteraction(InteractionComponentType.BUTTON, null,
																			ButtonKey.RELOAD,
																			(ClickProcessor & Serializable) (
																					aClickData) -> {
																				// Reloads the stage, then toggles reload in setState
																				// so build runs again and waits on a new
																				// initialization future.
																				FlutterSession.getSession().loadStage();
																				setState(() -> {
																					this.reload = !this.reload;
																				});
																			})
																	.buildComponent("reload", context)})))));
								} catch (Exception e) {
									return new Text(e.getMessage(),
											Text.TextCreateParams.instance().textDirection(TextDirection.ltr));
								}
							}
						} else {
							// While the future is pending, shows the launch background image
							// stretched to fill, with a centered progress spinner.
							return new Container(Container.ContainerCreateParams.instance()
									.decoration(new BoxDecoration(BoxDecoration.BoxDecorationCreateParams.instance()
											.image(new DecorationImage(DecorationImage.DecorationImageCreateParams.instance()
													.image(new AssetImage("assets/images/launchbackground.jpg"))
													.fit(BoxFit.fill)))))
									.child(new Center(Center.CenterCreateParams.instance().child(new CircularProgressIndicator()))));
						}
					}).future(initializeSessionAndWait()));
		}

	}

	/**
	 * Checks first, so an already initialized stage returns at once; otherwise it waits five
	 * seconds between checks until the stage is initialized or an error has been collected, then
	 * returns the initialized flag, which is false when errors ended the wait.
	 */
	@DartAsync
	private static Future<Boolean> initializeSessionAndWait() {
		while (!FlutterStage.getStage().isInitialized() && UIStage.getErrorCollector().isEmpty()) {
			Dart.await(FutureFactory.delayed(new Duration(Duration.DurationCreateParams.instance().seconds(5))));
			System.out.println("Waiting for initialisation...");
		}
		return FutureFactory.value(new FutureOr<Boolean>(FlutterStage.getStage().isInitialized()));
	}

}
