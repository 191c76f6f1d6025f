// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: widgets' Form. Its key (a GlobalKey) gets the FormState while the form is mounted.
package com.taldevia.flutter.libraries.widgets;

import com.taldevia.flutter.libraries.foundation.Key;

public class Form extends StatefulWidget
{
	public final FormCreateParams params;

	public Form(FormCreateParams aParams)
	{
		params = aParams;
	}

	@Override
	public FormState createState()
	{
		return new FormState();
	}

	public static class FormCreateParams
	{
		public Key key;
		/**
		 * May stay null here; Flutter requires a child.
		 */
		public Widget child;

		public static FormCreateParams instance()
		{
			return new FormCreateParams();
		}

		public FormCreateParams key(Key aKey)
		{
			key = aKey;
			return this;
		}

		public FormCreateParams child(Widget aChild)
		{
			child = aChild;
			return this;
		}
	}
}
