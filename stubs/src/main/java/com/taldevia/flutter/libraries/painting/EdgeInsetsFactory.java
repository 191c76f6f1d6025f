// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: EdgeInsets's named constructors.
package com.taldevia.flutter.libraries.painting;

public class EdgeInsetsFactory
{
	public static EdgeInsets all(double aValue)
	{
		return new EdgeInsets(aValue, aValue, aValue, aValue);
	}

	public static EdgeInsets only(EdgeInsetsCreateOnlyParams aParams)
	{
		// Left, top and bottom are always 0 here, unlike Flutter's EdgeInsets.only.
		return new EdgeInsets(0.0, 0.0, aParams.right, 0.0);
	}

	public static class EdgeInsetsCreateOnlyParams
	{
		public double right;

		public static EdgeInsetsCreateOnlyParams instance()
		{
			return new EdgeInsetsCreateOnlyParams();
		}

		public EdgeInsetsCreateOnlyParams right(double aRight)
		{
			right = aRight;
			return this;
		}
	}
}
