// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: the per-application singletons.
package com.taldevia.applicationui.bean;

import com.taldevia.applicationfrontend.label.FrontEndLabelProvider;
import com.taldevia.applicationui.component.ComponentProvider;
import com.taldevia.applicationui.image.UIImageProvider;
import com.taldevia.applicationui.navigation.UINavigator;
import com.taldevia.applicationui.preferences.PreferencesProvider;
import com.taldevia.applicationui.resource.ResourceProvider;
import com.taldevia.applicationui.view.UIView;
import com.taldevia.applicationui.view.ViewParameterProvider;
import com.taldevia.applicationui.view.ViewProvider;
import com.taldevia.lang.callback.CallBack;
import com.taldevia.lang.callback.VoidCallBack;

public interface IUIBeanProvider<V extends UIView<W, C, P>, W, C, P>
{
	// Loads the configuration, then calls aCallBack (or onError).
	void initialize(VoidCallBack aCallBack, CallBack<Object> onError) throws Exception;

	String getApplicationName();

	String getApplicationDescription();

	String getApplicationApiUrl();

	// Raw on purpose: callers look views up both from Map<String,String> and Map<String,Object> data.
	@SuppressWarnings("rawtypes")
	ViewProvider getViewProvider();

	ViewParameterProvider getViewParameterProvider();

	UINavigator<V, W, C, P> getNavigator();

	ComponentProvider<W, C, P> getComponentProvider();

	UIImageProvider<W> getImageProvider();

	ResourceProvider getResourceProvider();

	PreferencesProvider getPreferencesProvider();

	FrontEndLabelProvider getLabelProvider();
}
