// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: material's InputDecoration.
package com.taldevia.flutter.libraries.material;

public class InputDecoration
{
	public final InputDecorationCreateParams params;

	public InputDecoration(InputDecorationCreateParams aParams)
	{
		params = aParams;
	}

	public static class InputDecorationCreateParams
	{
		public InputBorder border;
		public String labelText;
		public String hintText;

		public static InputDecorationCreateParams instance()
		{
			return new InputDecorationCreateParams();
		}

		public InputDecorationCreateParams border(InputBorder aBorder)
		{
			border = aBorder;
			return this;
		}

		public InputDecorationCreateParams labelText(String aText)
		{
			labelText = aText;
			return this;
		}

		public InputDecorationCreateParams hintText(String aText)
		{
			hintText = aText;
			return this;
		}
	}
}
