// Stand-in for the Flutter engine, which is not available: the navigator a MaterialApp holds (a stack of routes).
package com.taldevia.flutter.host;

import java.util.ArrayList;
import java.util.List;

import com.taldevia.flutter.dart.dart_async.Future;
import com.taldevia.flutter.libraries.material.MaterialApp;
import com.taldevia.flutter.libraries.material.MaterialPageRoute;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.NavigatorState;
import com.taldevia.flutter.libraries.widgets.Route;
import com.taldevia.flutter.libraries.widgets.RouteSettings;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.callback.ReturnCallBack;

final class HostNavigator extends NavigatorState
{
	private final Element app;
	final boolean isHome;
	final List<RouteWidget> routes = new ArrayList<>();

	// The first route is the app's home, or the one onGenerateRoute makes for initialRoute
	HostNavigator(Element anApp, MaterialApp.MaterialAppCreateParams aParams)
	{
		app = anApp;
		isHome = aParams.home != null;
		if (isHome)
		{
			RouteWidget aHome = new RouteWidget(null);
			aHome.page = aParams.home;
			aHome.built = true;
			routes.add(aHome);
		}
		else
		{
			// Only one route is made for initialRoute; Flutter also pushes a route for each
			// leading part of a deep name such as "/a/b".
			String aName = aParams.initialRoute == null ? "/" : aParams.initialRoute;
			Route<?> aRoute = aParams.onGenerateRoute.call(new RouteSettings(RouteSettings.RouteSettingsCreateParams.instance().name(aName)));
			if (aRoute == null)
			{
				throw new IllegalStateException("No route for " + aName);
			}
			routes.add(new RouteWidget(aRoute));
		}
	}

	void setHome(Widget aHome)
	{
		RouteWidget aRoute = routes.get(0);
		if (aRoute.page != aHome)
		{
			aRoute.page = aHome;
			if (aRoute.element != null)
			{
				app.host.markNeedsBuild(aRoute.element);
			}
		}
	}

	boolean canPop()
	{
		return routes.size() > 1;
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> Future<T> push(Route<T> aRoute)
	{
		RouteWidget aRouteWidget = new RouteWidget(aRoute);
		routes.add(aRouteWidget);
		app.host.markNeedsBuild(app);
		return (Future<T>) aRouteWidget.result;
	}

	// Closes the top route (page or dialog); its future completes with the result. The first route stays.
	@Override
	public void pop(Object aResult)
	{
		if (canPop())
		{
			RouteWidget aRoute = routes.remove(routes.size() - 1);
			app.host.markNeedsBuild(app);
			aRoute.result.complete(aResult);
		}
	}

	// A route in the navigator's stack, as a widget: its page is built once, with the route's own context
	static final class RouteWidget extends Widget
	{
		final Route<?> route;
		final Future<Object> result = new Future<>();
		Widget page;
		boolean built;
		Element element;

		RouteWidget(Route<?> aRoute)
		{
			route = aRoute;
		}

		boolean isDialog()
		{
			return route instanceof DialogRoute;
		}

		Widget page(Element anElement)
		{
			element = anElement;
			if (!built)
			{
				page = route instanceof MaterialPageRoute ? ((MaterialPageRoute<?>) route).params.builder.call(anElement) : ((DialogRoute<?>) route).builder.call(anElement);
				built = true;
			}
			return page;
		}
	}

	// The route showDialog pushes
	static final class DialogRoute<T> extends Route<T>
	{
		final ReturnCallBack<BuildContext, Widget> builder;

		DialogRoute(ReturnCallBack<BuildContext, Widget> aBuilder)
		{
			builder = aBuilder;
		}
	}
}
