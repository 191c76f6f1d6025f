/*
 * Lays a DateSelector and a TimeSelector side by side in a row, aligned at the start and centred
 * across. Each selector reports its own choice through its own callback, so joining date and time
 * into one value is left to the caller.
 */
package com.taldevia.applicationuiflutter.visualization.component.select.date;

import com.taldevia.applicationuiflutter.LayoutUtil;
import com.taldevia.flutter.dart.dart_core.DateTime;
import com.taldevia.flutter.libraries.material.TimeOfDay;
import com.taldevia.flutter.libraries.rendering.CrossAxisAlignment;
import com.taldevia.flutter.libraries.rendering.MainAxisAlignment;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.StatelessWidget;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.callback.CallBack;

/**
 * A date and a time, each chosen in its picker and handed to its callback.
 */
public class DateTimeSelector extends StatelessWidget {

	private final DateSelector dateSelector;
	private final TimeSelector timeSelector;

	public DateTimeSelector(final String anId, final DateTime anInitialDate, final TimeOfDay anInitialTime, final CallBack<Object> onDateSelected, final CallBack<Object> onTimeSelected) {
		// Both children are made once here with ids derived from anId, so start gives start-date
		// and start-time; every build returns these same instances, which keep their choices.
		this.dateSelector = new DateSelector(anId + "-date", anInitialDate, onDateSelected);
		this.timeSelector = new TimeSelector(anId + "-time", anInitialTime, onTimeSelected);
	}

	@Override
	public Widget build(final BuildContext context) {
		return LayoutUtil.createRow(MainAxisAlignment.start, CrossAxisAlignment.center, new Widget[] {this.dateSelector, this.timeSelector});
	}
}
