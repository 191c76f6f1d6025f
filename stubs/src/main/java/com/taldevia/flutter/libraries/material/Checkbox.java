// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: material's Checkbox.
package com.taldevia.flutter.libraries.material;

import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.callback.CallBack;

public class Checkbox extends Widget
{
	public final CheckboxCreateParams params;

	public Checkbox(CheckboxCreateParams aParams)
	{
		params = aParams;
	}

	public static class CheckboxCreateParams
	{
		/**
		 * Not required here; Flutter's Checkbox requires value, null only when tristate.
		 */
		public Boolean value;
		public CallBack<Boolean> onChanged;

		public static CheckboxCreateParams instance()
		{
			return new CheckboxCreateParams();
		}

		public CheckboxCreateParams value(Boolean aValue)
		{
			value = aValue;
			return this;
		}

		public CheckboxCreateParams onChanged(CallBack<Boolean> anOnChanged)
		{
			onChanged = anOnChanged;
			return this;
		}
	}
}
