/*
 * Drop-down selector for strings, limited to the allowed strings passed in and shown through the
 * default string displayer.
 */
package com.taldevia.applicationuiflutter.visualization.component.select.string;

import com.taldevia.applicationui.component.model.ObjectModel;
import com.taldevia.applicationui.component.select.value.DefaultStringChoiceDisplayer;
import com.taldevia.applicationui.component.select.value.IChoiceDisplayer;
import com.taldevia.applicationui.component.select.value.IChoiceProvider;
import com.taldevia.applicationuiflutter.visualization.component.select.value.dropdown.FlutterValueSelectorDropDown;

import java.io.Serializable;
import java.util.ArrayList;

public class StringSelector extends FlutterValueSelectorDropDown<String> {

	public StringSelector(final ObjectModel<String> aModel, final String[] anAllowedValueList) throws Exception {
		// The intersection cast makes the provider serializable. Each call ignores the filter and
		// returns a fresh copy of the array as a list. The last arguments give no filter and
		// disable both the all and the empty entries.
		super(aModel, (IChoiceDisplayer) new DefaultStringChoiceDisplayer(), (IChoiceProvider & Serializable) aFilter -> {
			final ArrayList<String> aValueList = new ArrayList<>();
			for (final String aValue : anAllowedValueList) {
				aValueList.add(aValue);
			}
			return aValueList;
		}, null, false, false);
	}
}
