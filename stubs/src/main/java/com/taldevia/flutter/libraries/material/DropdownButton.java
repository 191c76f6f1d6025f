// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: material's DropdownButton.
package com.taldevia.flutter.libraries.material;

import java.util.List;

import com.taldevia.flutter.dart.dart_core.DartList;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.callback.CallBack;

public class DropdownButton extends Widget
{
	public final DropdownButtonCreateParams params;

	public DropdownButton(DropdownButtonCreateParams aParams)
	{
		params = aParams;
	}

	public static class DropdownButtonCreateParams
	{
		public boolean isExpanded;
		public Widget hint;
		/**
		 * Flutter asserts that exactly one item has the button's value; this stub checks nothing,
		 * and unlike Flutter's generic DropdownButton it holds any Object.
		 */
		public Object value;
		public CallBack<Object> onChanged;
		public List<? extends DropdownMenuItem> items = new DartList<>();

		public static DropdownButtonCreateParams instance()
		{
			return new DropdownButtonCreateParams();
		}

		public DropdownButtonCreateParams isExpanded(boolean isExpanded)
		{
			this.isExpanded = isExpanded;
			return this;
		}

		public DropdownButtonCreateParams hint(Widget aHint)
		{
			hint = aHint;
			return this;
		}

		public DropdownButtonCreateParams value(Object aValue)
		{
			value = aValue;
			return this;
		}

		public DropdownButtonCreateParams onChanged(CallBack<Object> anOnChanged)
		{
			onChanged = anOnChanged;
			return this;
		}

		public DropdownButtonCreateParams items(DartList<? extends DropdownMenuItem> someItems)
		{
			items = someItems;
			return this;
		}
	}
}
