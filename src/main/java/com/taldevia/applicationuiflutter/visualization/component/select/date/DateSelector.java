/*
 * Shows a bordered button that opens the material date picker. The button is labelled with the
 * chosen date, or Select date when there is none. A picked date is stored on the widget inside
 * setState, so the label rebuilds, and is then passed to onSelected. A dismissed picker returns
 * null and changes nothing.
 */
package com.taldevia.applicationuiflutter.visualization.component.select.date;

import com.taldevia.applicationuiflutter.LayoutUtil;
import com.taldevia.flutter.dart.dart_core.DateTime;
import com.taldevia.flutter.libraries.material.FlatButton;
import com.taldevia.flutter.libraries.material.Static_libraries_material;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.State;
import com.taldevia.flutter.libraries.widgets.StatefulWidget;
import com.taldevia.flutter.libraries.widgets.Text;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.callback.CallBack;

/**
 * A date chosen in the date picker; the choice is shown and handed to the callback.
 */
public class DateSelector extends StatefulWidget {

	private final String id;
	/**
	 * Kept on the widget rather than on the state, so a new DateSelector built by a parent starts
	 * again from its own initial date.
	 */
	private DateTime date;
	private final CallBack<Object> onSelected;

	public DateSelector(final String anId, final DateTime anInitialDate, final CallBack<Object> anOnSelected) {
		this.id = anId;
		this.date = anInitialDate;
		this.onSelected = anOnSelected;
	}

	@Override
	public DateSelectorState createState() {
		return new DateSelectorState();
	}

	public class DateSelectorState extends State<DateSelector> {

		@Override
		public DateSelector getWidget() {
			return widget;
		}

		@Override
		public Widget build(final BuildContext context) {
			final DateSelector aSelector = getWidget();
			// Only the first ten characters of the date's text form are shown, so a text beginning
			// yyyy-mm-dd followed by a time shows just the day part.
			final String aText = aSelector.date != null ? aSelector.date.toString().substring(0, 10) : "Select date";
			return LayoutUtil.createBordered(new FlatButton(FlatButton.FlatButtonCreateParams.instance().child(new Text(aText)).onPressed(() -> {
				// The picker opens on the chosen date, or on now when none is chosen, and is
				// bounded by the years 1900 to 2100.
				Static_libraries_material.showDatePicker(Static_libraries_material.showDatePickerParams.instance()
						.context(context)
						.initialDate(aSelector.date != null ? aSelector.date : DateTime.now())
						.firstDate(new DateTime(1900, 1, 1, 0, 0))
						.lastDate(new DateTime(2100, 12, 31, 0, 0)))
					.then(aValue -> {
						if (aValue != null) {
							setState(() -> aSelector.date = aValue);
							// The callback runs after the stored value changes and receives the
							// same picked date.
							aSelector.onSelected.call(aValue);
						}
					});
			})), LayoutUtil.getMainColor(), 1, 0);
		}
	}
}
