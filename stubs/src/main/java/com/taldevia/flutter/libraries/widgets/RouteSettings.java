// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: widgets' RouteSettings.
package com.taldevia.flutter.libraries.widgets;

/**
 * Holds a route's name and arguments; copyWith keeps any null-given field.
 */
public class RouteSettings
{
	public final String name;
	public final Object arguments;

	public RouteSettings(RouteSettingsCreateParams aParams)
	{
		name = aParams.name;
		arguments = aParams.arguments;
	}

	// Keeps what the call does not give, as Dart's copyWith
	public RouteSettings copyWith(RouteSettingsCallCopyWithParams aParams)
	{
		return new RouteSettings(RouteSettingsCreateParams.instance()
			.name(aParams.name != null ? aParams.name : name)
			.arguments(aParams.arguments != null ? aParams.arguments : arguments));
	}

	public static class RouteSettingsCreateParams
	{
		public String name;
		public Object arguments;

		public static RouteSettingsCreateParams instance()
		{
			return new RouteSettingsCreateParams();
		}

		public RouteSettingsCreateParams name(String aName)
		{
			name = aName;
			return this;
		}

		public RouteSettingsCreateParams arguments(Object someArguments)
		{
			arguments = someArguments;
			return this;
		}
	}

	public static class RouteSettingsCallCopyWithParams
	{
		public String name;
		public Object arguments;

		public static RouteSettingsCallCopyWithParams instance()
		{
			return new RouteSettingsCallCopyWithParams();
		}

		public RouteSettingsCallCopyWithParams name(String aName)
		{
			name = aName;
			return this;
		}

		public RouteSettingsCallCopyWithParams arguments(Object someArguments)
		{
			arguments = someArguments;
			return this;
		}
	}
}
