// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: renders the items of a selector.
package com.taldevia.applicationui.component.select.value;

import com.taldevia.applicationui.component.select.value.model.ValueItem;

public interface ISelectValueRenderer<V>
{
	String getDisplayValue(ValueItem<V> aValue);

	String getIdValue(ValueItem<V> aValue);
}
