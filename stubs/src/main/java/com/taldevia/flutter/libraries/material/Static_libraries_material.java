// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: the top-level functions of material (dialogs and pickers, shown by the host).
package com.taldevia.flutter.libraries.material;

import com.taldevia.flutter.dart.dart_async.Future;
import com.taldevia.flutter.dart.dart_core.DateTime;
import com.taldevia.flutter.host.FlutterHost;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.callback.ReturnCallBack;

public class Static_libraries_material
{
	// A route on top of the page; the future completes when it is popped
	public static <T> Future<T> showDialog(showDialogParams aParams)
	{
		return FlutterHost.showDialog(aParams.context, aParams.builder);
	}

	// Completes with the date the user gives (`date N yyyy-mm-dd`), or null when the picker is closed without one
	public static Future<DateTime> showDatePicker(showDatePickerParams aParams)
	{
		// Ignores every param; Flutter's picker only offers dates from firstDate to lastDate.
		return FlutterHost.pickDate();
	}

	// Completes with the time the user gives (`time N hh:mm`), or null when the picker is closed without one
	public static Future<TimeOfDay> showTimePicker(showTimePickerParams aParams)
	{
		// Ignores every param, initialTime included.
		return FlutterHost.pickTime();
	}

	public static class showDialogParams
	{
		public BuildContext context;
		public ReturnCallBack<BuildContext, Widget> builder;

		public static showDialogParams instance()
		{
			return new showDialogParams();
		}

		public showDialogParams context(BuildContext aContext)
		{
			context = aContext;
			return this;
		}

		public showDialogParams builder(ReturnCallBack<BuildContext, Widget> aBuilder)
		{
			builder = aBuilder;
			return this;
		}
	}

	public static class showDatePickerParams
	{
		public BuildContext context;
		public DateTime initialDate;
		public DateTime firstDate;
		public DateTime lastDate;

		public static showDatePickerParams instance()
		{
			return new showDatePickerParams();
		}

		public showDatePickerParams context(BuildContext aContext)
		{
			context = aContext;
			return this;
		}

		public showDatePickerParams initialDate(DateTime aDate)
		{
			initialDate = aDate;
			return this;
		}

		public showDatePickerParams firstDate(DateTime aDate)
		{
			firstDate = aDate;
			return this;
		}

		public showDatePickerParams lastDate(DateTime aDate)
		{
			lastDate = aDate;
			return this;
		}
	}

	public static class showTimePickerParams
	{
		public BuildContext context;
		public TimeOfDay initialTime;

		public static showTimePickerParams instance()
		{
			return new showTimePickerParams();
		}

		public showTimePickerParams context(BuildContext aContext)
		{
			context = aContext;
			return this;
		}

		public showTimePickerParams initialTime(TimeOfDay aTime)
		{
			initialTime = aTime;
			return this;
		}
	}
}
