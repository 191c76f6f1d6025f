// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: material's MaterialApp. The host gives it a navigator whose first route comes from initialRoute + onGenerateRoute, or home.
package com.taldevia.flutter.libraries.material;

import com.taldevia.flutter.libraries.widgets.Route;
import com.taldevia.flutter.libraries.widgets.RouteSettings;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.callback.ReturnCallBack;

public class MaterialApp extends Widget
{
	public final MaterialAppCreateParams params;

	public MaterialApp(MaterialAppCreateParams aParams)
	{
		params = aParams;
	}

	public static class MaterialAppCreateParams
	{
		public String title = "";
		public ThemeData theme;
		public String initialRoute;
		public ReturnCallBack<RouteSettings, Route<?>> onGenerateRoute;
		public Widget home;

		public static MaterialAppCreateParams instance()
		{
			return new MaterialAppCreateParams();
		}

		public MaterialAppCreateParams title(String aTitle)
		{
			title = aTitle;
			return this;
		}

		public MaterialAppCreateParams theme(ThemeData aTheme)
		{
			theme = aTheme;
			return this;
		}

		public MaterialAppCreateParams initialRoute(String aRoute)
		{
			initialRoute = aRoute;
			return this;
		}

		public MaterialAppCreateParams onGenerateRoute(ReturnCallBack<RouteSettings, Route<?>> aFactory)
		{
			onGenerateRoute = aFactory;
			return this;
		}

		public MaterialAppCreateParams home(Widget aHome)
		{
			home = aHome;
			return this;
		}
	}
}
