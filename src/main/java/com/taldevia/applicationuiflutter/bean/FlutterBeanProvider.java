/*
 * Builds one instance of each Flutter-side provider (navigation, components, resources, images,
 * labels, views, view parameters, preferences) and hands them out through the IUIBeanProvider
 * getters. initialize must run before the application name, description and API URL are read. It
 * loads a JSON asset through the resource provider, awaits it, decodes it from UTF-8 and JSON, and
 * stores the three values. Success is signalled through aCallBack; a missing asset or a decoding
 * failure goes to onError.
 */
package com.taldevia.applicationuiflutter.bean;

import com.taldevia.applicationfrontend.label.FrontEndLabelProvider;
import com.taldevia.applicationui.bean.IUIBeanProvider;
import com.taldevia.applicationuiflutter.component.FlutterComponentProvider;
import com.taldevia.applicationuiflutter.image.FlutterImageProvider;
import com.taldevia.applicationuiflutter.label.FlutterLabelProvider;
import com.taldevia.applicationuiflutter.navigation.FlutterNavigator;
import com.taldevia.applicationuiflutter.preferences.FlutterPreferencesProvider;
import com.taldevia.applicationuiflutter.resource.FlutterResourceProvider;
import com.taldevia.applicationuiflutter.view.FlutterViewParameterProvider;
import com.taldevia.applicationuiflutter.view.FlutterViewProvider;
import com.taldevia.applicationuiflutter.view.IFlutterView;
import com.taldevia.flutter.dart.dart_async.Future;
import com.taldevia.flutter.dart.dart_convert.Static_dart_dart_convert;
import com.taldevia.flutter.dart.dart_typed_data.ByteData;
import com.taldevia.flutter.dart.dart_typed_data.Uint8List;
import com.taldevia.flutter.dynamic;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.callback.CallBack;
import com.taldevia.lang.callback.VoidCallBack;
import com.taldevia.lang.flutter.taldevia.annotation.DartAsync;
import com.taldevia.lang.flutter.taldevia.util.Dart;

import java.util.Map;

/**
 * The type arguments tie the UI layer to Flutter: views are IFlutterView, components are Widget,
 * contexts are BuildContext, and view parameters are string maps.
 */
public class FlutterBeanProvider implements IUIBeanProvider<IFlutterView, Widget, BuildContext, Map<String,String>>{
	private final FlutterViewProvider viewProvider;
	private final FlutterViewParameterProvider viewParameterProvider;
	private final FlutterNavigator navigator;
	private final FlutterComponentProvider componentProvider;
	private final FlutterImageProvider imageProvider;
	private final FrontEndLabelProvider labelProvider;
	private final FlutterResourceProvider resourceProvider;
	private final FlutterPreferencesProvider preferencesProvider;
	
	/**
	 * These three stay null until initialize has parsed the configuration.
	 */
	private String applicationName = null;
	private String applicationDescription = null;
	private String applicationApiUrl = null;
	
	public FlutterBeanProvider() throws Exception {
		navigator = new FlutterNavigator();
		componentProvider = new FlutterComponentProvider();
		// The resource provider is created before the label provider because the label provider is
		// built on this same instance.
		resourceProvider = new FlutterResourceProvider();
		imageProvider = new FlutterImageProvider();
		labelProvider = new FlutterLabelProvider(resourceProvider);
		viewProvider = new FlutterViewProvider();
		viewParameterProvider = new FlutterViewParameterProvider();
		preferencesProvider = new FlutterPreferencesProvider();
	}
	
	@DartAsync
	public void initialize(VoidCallBack aCallBack, CallBack<Object> onError) throws Exception {
		String aConfigurationPath = "assets/configuration/configuration.json";
		Future<ByteData> aPromise = resourceProvider.getResource(aConfigurationPath);
		ByteData data = (ByteData) Dart.await(aPromise);
		// A null asset skips parsing and reports the missing path to onError.
		if (data != null) {
			try {
				// The offset and length limit the view to this ByteData's own bytes, which may sit
				// inside a larger shared buffer.
				final Uint8List bytes = data.buffer.asUint8List(data.offsetInBytes, data.lengthInBytes);
				String configuration = Static_dart_dart_convert.utf8.decode(bytes);
				Map<String,dynamic> aConfigurationMap = Dart.<Map<String,dynamic>>castAsMap(Static_dart_dart_convert.jsonDecode(configuration));
				applicationName = Dart.castAsString(aConfigurationMap.get("application-name"));
				applicationDescription = Dart.castAsString(aConfigurationMap.get("application-description"));
				applicationApiUrl = Dart.castAsString(aConfigurationMap.get("application-apiurl"));
				// The callback runs inside the try, so an exception it throws is also caught and
				// reported through onError as a loading error.
				aCallBack.call();
			} catch (Exception e) {
				// The original exception is not passed on; onError gets a new Exception that
				// carries the asset path and the original message.
				onError.call(new Exception("Error while loading asset("+aConfigurationPath+"):"+e.getMessage()));
			}
		} else {
			onError.call(new Exception("Cannot find configuration("+aConfigurationPath+")"));
		}
	}
	
	public String getApplicationName() {
		return applicationName;
	}
	
	public String getApplicationDescription() {
		return applicationDescription;
	}
	
	public String getApplicationApiUrl() {
		return applicationApiUrl;
	}
	
	@Override
	public FlutterViewProvider getViewProvider() {
		return viewProvider;
	}
	
	@Override
	public FlutterViewParameterProvider getViewParameterProvider() {
		return viewParameterProvider;
	}
	
	@Override
	public FlutterNavigator getNavigator() {
		return navigator;
	}
	
	@Override
	public FlutterComponentProvider getComponentProvider() {
		return componentProvider;
	}
	
	@Override
	public FlutterImageProvider getImageProvider() {
		return imageProvider;
	}
	
	public FrontEndLabelProvider getLabelProvider() {
		return labelProvider;
	}
	
	@Override
	public FlutterResourceProvider getResourceProvider() {
		return resourceProvider;
	}

	@Override
	public FlutterPreferencesProvider getPreferencesProvider() {
		return preferencesProvider;
	}

}
