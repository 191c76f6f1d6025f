// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: material's MaterialPageRoute.
package com.taldevia.flutter.libraries.material;

import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Route;
import com.taldevia.flutter.libraries.widgets.RouteSettings;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.callback.ReturnCallBack;

public class MaterialPageRoute<T> extends Route<T>
{
	public final MaterialPageRouteCreateParams params;

	public MaterialPageRoute(MaterialPageRouteCreateParams aParams)
	{
		params = aParams;
	}

	public static class MaterialPageRouteCreateParams
	{
		public RouteSettings settings;
		public ReturnCallBack<BuildContext, Widget> builder;

		public static MaterialPageRouteCreateParams instance()
		{
			return new MaterialPageRouteCreateParams();
		}

		public MaterialPageRouteCreateParams settings(RouteSettings aSettings)
		{
			settings = aSettings;
			return this;
		}

		public MaterialPageRouteCreateParams builder(ReturnCallBack<BuildContext, Widget> aBuilder)
		{
			builder = aBuilder;
			return this;
		}
	}
}
