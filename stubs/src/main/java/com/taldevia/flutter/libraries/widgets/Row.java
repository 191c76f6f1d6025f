// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: widgets' Row.
package com.taldevia.flutter.libraries.widgets;

import java.util.List;

import com.taldevia.flutter.dart.dart_core.DartList;
import com.taldevia.flutter.libraries.rendering.CrossAxisAlignment;
import com.taldevia.flutter.libraries.rendering.MainAxisAlignment;

/**
 * Records settings only.
 */
public class Row extends Widget
{
	public final RowCreateParams params;

	public Row(RowCreateParams aParams)
	{
		params = aParams;
	}

	public static class RowCreateParams
	{
		public MainAxisAlignment mainAxisAlignment = MainAxisAlignment.start;
		/**
		 * Only start and center exist here; Flutter's cross-axis enum also has end, stretch,
		 * baseline.
		 */
		public CrossAxisAlignment crossAxisAlignment = CrossAxisAlignment.center;
		public List<? extends Widget> children = new DartList<>();

		public static RowCreateParams instance()
		{
			return new RowCreateParams();
		}

		public RowCreateParams mainAxisAlignment(MainAxisAlignment anAlignment)
		{
			mainAxisAlignment = anAlignment;
			return this;
		}

		public RowCreateParams crossAxisAlignment(CrossAxisAlignment anAlignment)
		{
			crossAxisAlignment = anAlignment;
			return this;
		}

		public RowCreateParams children(DartList<? extends Widget> someChildren)
		{
			children = someChildren;
			return this;
		}
	}
}
