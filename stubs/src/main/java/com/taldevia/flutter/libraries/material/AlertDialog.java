// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: material's AlertDialog.
package com.taldevia.flutter.libraries.material;

import java.util.List;

import com.taldevia.flutter.dart.dart_core.DartList;
import com.taldevia.flutter.libraries.widgets.Widget;

public class AlertDialog extends Widget
{
	public final AlertDialogCreateParams params;

	public AlertDialog(AlertDialogCreateParams aParams)
	{
		params = aParams;
	}

	public static class AlertDialogCreateParams
	{
		public Widget title;
		public Widget content;
		/**
		 * Defaults to an empty list in this stub, where Flutter's AlertDialog leaves actions null.
		 */
		public List<? extends Widget> actions = new DartList<>();

		public static AlertDialogCreateParams instance()
		{
			return new AlertDialogCreateParams();
		}

		public AlertDialogCreateParams title(Widget aTitle)
		{
			title = aTitle;
			return this;
		}

		public AlertDialogCreateParams content(Widget aContent)
		{
			content = aContent;
			return this;
		}

		public AlertDialogCreateParams actions(DartList<? extends Widget> someActions)
		{
			actions = someActions;
			return this;
		}
	}
}
