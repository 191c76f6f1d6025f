/*
 * Shows a bordered button that opens the material time picker. The button is labelled with the
 * chosen time's text, or Select time when none is chosen. A picked time is stored on the widget
 * inside setState, so the label rebuilds, and is then handed to onSelected. A dismissed picker
 * returns null and leaves the time and the callback untouched.
 */
package com.taldevia.applicationuiflutter.visualization.component.select.date;

import com.taldevia.applicationuiflutter.LayoutUtil;
import com.taldevia.flutter.dart.dart_core.DateTime;
import com.taldevia.flutter.libraries.material.FlatButton;
import com.taldevia.flutter.libraries.material.Static_libraries_material;
import com.taldevia.flutter.libraries.material.TimeOfDay;
import com.taldevia.flutter.libraries.material.TimeOfDayFactory;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.State;
import com.taldevia.flutter.libraries.widgets.StatefulWidget;
import com.taldevia.flutter.libraries.widgets.Text;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.callback.CallBack;

/**
 * A time chosen in the time picker; the choice is shown and handed to the callback.
 */
public class TimeSelector extends StatefulWidget {

	private final String id;
	/**
	 * Kept on the widget rather than on the state, so a new TimeSelector built by a parent starts
	 * again from its own initial time.
	 */
	private TimeOfDay time;
	private final CallBack<Object> onSelected;

	public TimeSelector(final String anId, final TimeOfDay anInitialTime, final CallBack<Object> anOnSelected) {
		this.id = anId;
		this.time = anInitialTime;
		this.onSelected = anOnSelected;
	}

	@Override
	public TimeSelectorState createState() {
		return new TimeSelectorState();
	}

	public class TimeSelectorState extends State<TimeSelector> {

		@Override
		public TimeSelector getWidget() {
			return widget;
		}

		@Override
		public Widget build(final BuildContext context) {
			final TimeSelector aSelector = getWidget();
			final String aText = aSelector.time != null ? aSelector.time.toString() : "Select time";
			return LayoutUtil.createBordered(new FlatButton(FlatButton.FlatButtonCreateParams.instance().child(new Text(aText)).onPressed(() -> {
				// With no time chosen yet, the picker opens on the current time of day, taken from
				// DateTime.now.
				Static_libraries_material.showTimePicker(Static_libraries_material.showTimePickerParams.instance()
						.context(context)
						.initialTime(aSelector.time != null ? aSelector.time : TimeOfDayFactory.fromDateTime(DateTime.now())))
					.then(aValue -> {
						if (aValue != null) {
							setState(() -> aSelector.time = aValue);
							// The callback runs after the stored value changes and receives the
							// same picked time.
							aSelector.onSelected.call(aValue);
						}
					});
			})), LayoutUtil.getMainColor(), 1, 0);
		}
	}
}
