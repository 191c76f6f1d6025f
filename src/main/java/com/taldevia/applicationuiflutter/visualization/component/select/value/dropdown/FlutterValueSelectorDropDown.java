/*
 * Concrete value selector whose input is a drop-down. It passes every setting to the base, and
 * when the base asks for an input it creates a DropdownValueSelector bound to this selector.
 */
package com.taldevia.applicationuiflutter.visualization.component.select.value.dropdown;

import com.taldevia.applicationui.component.model.ObjectModel;
import com.taldevia.applicationui.component.select.value.IChoiceDisplayer;
import com.taldevia.applicationui.component.select.value.IChoiceFilter;
import com.taldevia.applicationui.component.select.value.IChoiceProvider;
import com.taldevia.applicationui.component.select.value.ISelectValue;
import com.taldevia.applicationuiflutter.visualization.component.select.value.FlutterValueSelector;

import java.io.Serializable;

public class FlutterValueSelectorDropDown<VALUE extends Serializable> extends FlutterValueSelector<VALUE> {

	public FlutterValueSelectorDropDown(final ObjectModel<VALUE> aModel, final IChoiceDisplayer<VALUE> aDisplayer,
			final IChoiceProvider<VALUE> aProvider, final IChoiceFilter<VALUE> aFilter, final boolean isAllAllowed, final boolean isEmptyAllowed)
			throws Exception {
		super(aModel, aDisplayer, aProvider, aFilter, isAllAllowed, isEmptyAllowed);
	}

	@Override
	protected ISelectValue<VALUE> createInput() throws Exception {
		// Passing this lets the drop-down read the displayer, provider, filter, flags and model.
		// The drop-down's constructor already calls the provider to fill its choices.
		return new DropdownValueSelector<>(this);
	}
}
