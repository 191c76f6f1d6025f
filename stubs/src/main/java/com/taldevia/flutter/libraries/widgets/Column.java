// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: widgets' Column.
package com.taldevia.flutter.libraries.widgets;

import java.util.List;

import com.taldevia.flutter.dart.dart_core.DartList;
import com.taldevia.flutter.libraries.rendering.CrossAxisAlignment;
import com.taldevia.flutter.libraries.rendering.MainAxisAlignment;

/**
 * Records alignments and children only.
 */
public class Column extends Widget
{
	public final ColumnCreateParams params;

	public Column(ColumnCreateParams aParams)
	{
		params = aParams;
	}

	public static class ColumnCreateParams
	{
		public MainAxisAlignment mainAxisAlignment = MainAxisAlignment.start;
		/**
		 * Only start and center exist here; Flutter's cross-axis enum also has end, stretch,
		 * baseline.
		 */
		public CrossAxisAlignment crossAxisAlignment = CrossAxisAlignment.center;
		public List<? extends Widget> children = new DartList<>();

		public static ColumnCreateParams instance()
		{
			return new ColumnCreateParams();
		}

		public ColumnCreateParams mainAxisAlignment(MainAxisAlignment anAlignment)
		{
			mainAxisAlignment = anAlignment;
			return this;
		}

		public ColumnCreateParams crossAxisAlignment(CrossAxisAlignment anAlignment)
		{
			crossAxisAlignment = anAlignment;
			return this;
		}

		public ColumnCreateParams children(DartList<? extends Widget> someChildren)
		{
			children = someChildren;
			return this;
		}
	}
}
