// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: material's AppBar.
package com.taldevia.flutter.libraries.material;

import java.util.List;

import com.taldevia.flutter.dart.dart_core.DartList;
import com.taldevia.flutter.libraries.widgets.Widget;

public class AppBar extends Widget
{
	public final AppBarCreateParams params;

	public AppBar(AppBarCreateParams aParams)
	{
		params = aParams;
	}

	public static class AppBarCreateParams
	{
		public double elevation = 4.0;
		public Widget title;
		/**
		 * Defaults to an empty list in this stub, where Flutter's AppBar leaves actions null.
		 */
		public List<? extends Widget> actions = new DartList<>();

		public static AppBarCreateParams instance()
		{
			return new AppBarCreateParams();
		}

		public AppBarCreateParams elevation(double anElevation)
		{
			elevation = anElevation;
			return this;
		}

		public AppBarCreateParams title(Widget aTitle)
		{
			title = aTitle;
			return this;
		}

		public AppBarCreateParams actions(DartList<? extends Widget> someActions)
		{
			actions = someActions;
			return this;
		}
	}
}
