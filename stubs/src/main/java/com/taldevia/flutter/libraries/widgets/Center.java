// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: widgets' Center.
package com.taldevia.flutter.libraries.widgets;

public class Center extends Widget
{
	public final CenterCreateParams params;

	public Center(CenterCreateParams aParams)
	{
		params = aParams;
	}

	public static class CenterCreateParams
	{
		public Widget child;

		public static CenterCreateParams instance()
		{
			return new CenterCreateParams();
		}

		public CenterCreateParams child(Widget aChild)
		{
			child = aChild;
			return this;
		}
	}
}
