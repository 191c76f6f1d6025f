/*
 * Connects the generic navigator to the Flutter view, session and parameter types. It narrows the
 * view provider to the Flutter type, takes the session from a static accessor and creates view
 * parameters backed by sorted string maps.
 */
package com.taldevia.applicationuiflutter.navigation;

import com.taldevia.applicationui.navigation.UINavigator;
import com.taldevia.applicationuiflutter.navigation.parameter.FlutterViewParameters;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.applicationuiflutter.view.FlutterViewProvider;
import com.taldevia.applicationuiflutter.view.IFlutterView;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Widget;

import java.util.Map;
import java.util.TreeMap;

/**
 * Flutter implementation of a navigator.<br>
 * 
 * @see UINavigator
 * @see IFlutterView
 */
public class FlutterNavigator extends
		UINavigator<IFlutterView, Widget, BuildContext, Map<String, String>> {

	public FlutterNavigator() throws Exception {
		super();
	}

	@Override
	public FlutterViewProvider getViewProvider() {
		// The cast requires the provider held by the base navigator to be a FlutterViewProvider,
		// otherwise a ClassCastException is thrown.
		return (FlutterViewProvider) super.getViewProvider();
	}

	@Override
	public FlutterSession getSession() {
		// Returns whatever FlutterSession holds statically, not a session stored in this
		// navigator.
		return FlutterSession.getSession();
	}

	@Override
	public FlutterViewParameters createViewParameters() {
		// Each call returns a new, independent and empty parameter set.
		return new FlutterViewParameters(new TreeMap<String, String>());
	}

}
