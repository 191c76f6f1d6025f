/*
 * Drop-down selector over a fixed array of strings, bound to an object model. The constructor
 * gives the parent a provider that rebuilds the choices from the array, a default string
 * displayer, and no filter or comparer.
 */
package com.taldevia.applicationuiflutter.component.selection;

import com.taldevia.applicationui.component.model.ObjectModel;
import com.taldevia.applicationui.component.select.value.DefaultStringChoiceDisplayer;
import com.taldevia.applicationui.component.select.value.IChoiceComparer;
import com.taldevia.applicationui.component.select.value.IChoiceFilter;
import com.taldevia.applicationui.component.select.value.IChoiceProvider;
import com.taldevia.applicationuiflutter.visualization.component.select.value.dropdown.FlutterValueSelectorDropDown;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StringSelector extends FlutterValueSelectorDropDown<String>
{
	@SuppressWarnings("serial")
	public StringSelector(ObjectModel<String> aModel,	String[] anAllowedValueList, boolean isAllAllowed,	boolean isEmptyAllowed) throws Exception
	{
		// The provider ignores its filter argument and returns a new list on each call, in array
		// order, with duplicates kept.
		super((IChoiceProvider<String> & Serializable) aFilter ->
		{
			List<String> aValueList = new ArrayList<>();
			// An empty array gives no choices; a null array fails only when the provider is first
			// called, not at construction.
			for (String aValue : anAllowedValueList)
				aValueList.add(aValue);
			return aValueList;
		}, (IChoiceFilter<String>) null, new DefaultStringChoiceDisplayer(), (IChoiceComparer<String>) null, aModel, isAllAllowed, isEmptyAllowed);
	}
}
