// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: material's Scaffold.
package com.taldevia.flutter.libraries.material;

import com.taldevia.flutter.libraries.widgets.Widget;

public class Scaffold extends Widget
{
	public final ScaffoldCreateParams params;

	public Scaffold(ScaffoldCreateParams aParams)
	{
		params = aParams;
	}

	public static class ScaffoldCreateParams
	{
		/**
		 * Any Widget is taken here; Flutter's Scaffold takes only a PreferredSizeWidget as appBar.
		 */
		public Widget appBar;
		public Widget body;
		public Widget drawer;
		public Widget bottomNavigationBar;

		public static ScaffoldCreateParams instance()
		{
			return new ScaffoldCreateParams();
		}

		public ScaffoldCreateParams appBar(Widget anAppBar)
		{
			appBar = anAppBar;
			return this;
		}

		public ScaffoldCreateParams body(Widget aBody)
		{
			body = aBody;
			return this;
		}

		public ScaffoldCreateParams drawer(Widget aDrawer)
		{
			drawer = aDrawer;
			return this;
		}

		public ScaffoldCreateParams bottomNavigationBar(Widget aBar)
		{
			bottomNavigationBar = aBar;
			return this;
		}
	}
}
