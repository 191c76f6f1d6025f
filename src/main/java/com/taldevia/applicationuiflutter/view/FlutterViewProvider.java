/*
 * Picks the Flutter view to show for a navigation request and falls back to a home view chosen by
 * the session's login state. The map-based findView copies the raw entries into fresh view
 * parameters, passes them to the parameters-based findView, and then lets checkView replace a null
 * result with the logged-in or logged-out home view. The parameters-based path returns the
 * session's pending next view when one is requested. Otherwise it builds the view from its
 * identifier, sending logged-out users to the unlogged home unless the identifier is one of a
 * fixed set of public views.
 */
package com.taldevia.applicationuiflutter.view;

import com.taldevia.applicationui.navigation.parameter.IViewParameters;
import com.taldevia.applicationui.view.ViewProvider;
import com.taldevia.applicationuiflutter.navigation.parameter.FlutterViewParameters;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.lang.flutter.taldevia.annotation.DartName;
import com.taldevia.util.collection.CollectionUtil;
import com.taldevia.util.string.StringUtil;

import java.util.Map;

public class FlutterViewProvider extends ViewProvider<IFlutterView, Map<String, String>> {
	
	public FlutterViewProvider() throws Exception {
		super();
	}
	
	@Override
	public IFlutterView buildHomeView() throws Exception {
		if (!FlutterSession.getSession().isLogged()) {
			return FlutterStage.getStage().createUnloggedHomeView();
		} else {
			return FlutterStage.getStage().createLoggedHomeView();
		}
	}
	
	@Override
	@DartName(name = "findViewFromData")
	public IFlutterView findView(Map<String, String> aParameters) throws Exception {
		FlutterViewParameters aViewParameters = buildViewParameters(aParameters);
		IFlutterView aView = findView(aViewParameters);
		aView = checkView(aView);
		return aView;
	}
	
	@Override
	public FlutterViewParameters buildViewParameters(Map<String, String> aParameters) {
		// Parameters come from the navigator's factory, and the map entries are copied in, so a
		// null map gives parameters that hold only the factory's defaults.
		FlutterViewParameters aViewParameters = FlutterStage.getStage().getNavigator().createViewParameters();
		if (aParameters != null) {
			aViewParameters.getData().putAll(aParameters);
		}
		return aViewParameters;
	}
	
	@Override
	public IFlutterView checkView(IFlutterView aView) throws Exception {
		// A non-null view passes through unchanged; only a missing view is replaced by the home
		// view that matches the current login state.
		if (aView != null) { return aView; }
		if (!FlutterSession.getSession().isLogged()) {
			return FlutterStage.getStage().createUnloggedHomeView();
		} else {
			return FlutterStage.getStage().createLoggedHomeView();
		}
	}
	
	@Override
	@DartName(name = "findViewFromParameters")
	public IFlutterView findView(IViewParameters<Map<String, String>> aViewParameters) throws Exception {
		// The session's next view is returned as is and may be null; in the map-based path
		// checkView then turns a null into the home view.
		if (aViewParameters.isNextView()) {
			return FlutterSession.getSession().getNextView();
		}
		String aViewIdentifier = aViewParameters.getViewIdentifier();
		if (!StringUtil.isEmptyOrNull(aViewIdentifier)) {
			// A logged-out user asking for, say, "view.user.login" passes this check, while any
			// identifier outside the list redirects to the unlogged home.
			if (!FlutterSession.getSession().isLogged() && (needRedirectForUnlogged(aViewIdentifier))) {
				return FlutterStage.getStage().createUnloggedHomeView();
			}
			// The view is built by the navigator's view provider and then given the back URL
			// carried in the parameters.
			IFlutterView aView = FlutterStage.getStage().getNavigator().getViewProvider().buildView(aViewIdentifier, aViewParameters);
			aView.setBackUrl(aViewParameters.getBackUrl());
			
			return aView;
		}
		// An empty or null identifier yields null, which callers are expected to resolve, as
		// checkView does.
		return null;
	}
	
	/**
	 * Returns true for every identifier except the four public views listed, which can be opened
	 * without logging in.
	 */
	public boolean needRedirectForUnlogged(String aViewIdentifier) {
		return !CollectionUtil.paramContained(aViewIdentifier, new String[] {
			"view.user.login",
			"view.user.password.reset",
			"view.user.registration",
			"view.legalnotice"
		});
	}
	
}
