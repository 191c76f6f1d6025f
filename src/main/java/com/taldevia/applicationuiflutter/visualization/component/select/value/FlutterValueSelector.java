/*
 * Abstract base for the Flutter value selectors. It hands the model, displayer, provider, filter
 * and the all/empty flags to ValueSelector. Building the input that shows the choices is left to
 * subclasses.
 */
package com.taldevia.applicationuiflutter.visualization.component.select.value;

import com.taldevia.applicationui.component.model.ObjectModel;
import com.taldevia.applicationui.component.select.value.IChoiceDisplayer;
import com.taldevia.applicationui.component.select.value.IChoiceFilter;
import com.taldevia.applicationui.component.select.value.IChoiceProvider;
import com.taldevia.applicationui.component.select.value.ISelectValue;
import com.taldevia.applicationui.component.select.value.ValueSelector;

import java.io.Serializable;

public abstract class FlutterValueSelector<VALUE extends Serializable> extends ValueSelector<VALUE> {

	protected FlutterValueSelector(final ObjectModel<VALUE> aModel, final IChoiceDisplayer<VALUE> aDisplayer,
			final IChoiceProvider<VALUE> aProvider, final IChoiceFilter<VALUE> aFilter, final boolean isAllAllowed, final boolean isEmptyAllowed)
			throws Exception {
		super(aModel, aDisplayer, aProvider, aFilter, isAllAllowed, isEmptyAllowed);
		}

	/**
	 * Subclasses return the ISelectValue that presents the choices. The drop-down subclass returns
	 * a DropdownValueSelector bound to itself, which reads these settings back.
	 */
	@Override
	protected abstract ISelectValue<VALUE>	createInput()											throws Exception;
}
