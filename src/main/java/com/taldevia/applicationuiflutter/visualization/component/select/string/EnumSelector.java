/*
 * Drop-down selector for enum constants, limited to the allowed constants passed in, with the
 * default enum displayer.
 */
package com.taldevia.applicationuiflutter.visualization.component.select.string;

import com.taldevia.applicationui.component.model.ObjectModel;
import com.taldevia.applicationui.component.select.value.DefaultEnumChoiceDiplayer;
import com.taldevia.applicationui.component.select.value.IChoiceDisplayer;
import com.taldevia.applicationui.component.select.value.IChoiceProvider;
import com.taldevia.applicationuiflutter.visualization.component.select.value.dropdown.FlutterValueSelectorDropDown;

import java.io.Serializable;
import java.util.ArrayList;

public class EnumSelector<ENUM extends Enum<ENUM> & Serializable> extends FlutterValueSelectorDropDown<ENUM> {

	public EnumSelector(final ObjectModel<ENUM> aModel, final ENUM[] anAllowedValueList) throws Exception {
		// The intersection cast makes the provider lambda serializable. The lambda ignores its
		// filter argument and returns a new list copied from the array on each call. The trailing
		// arguments set no filter, no all entry and no forced empty entry.
		super(aModel, (IChoiceDisplayer) new DefaultEnumChoiceDiplayer(), (IChoiceProvider & Serializable) aFilter -> {
			final ArrayList<ENUM> aValueList = new ArrayList<>();
			for (final ENUM aValue : anAllowedValueList) {
				aValueList.add(aValue);
			}
			return aValueList;
		}, null, false, false);
	}
}
