// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: the input of a selector.
package com.taldevia.applicationui.component.select.value;

import java.util.List;

import com.taldevia.applicationui.component.select.value.model.ValueItem;

public interface ISelectValue<V>
{
	void updateCurrentModel() throws Exception;

	int getSelectedIndex();

	List<? extends ValueItem<V>> getChoices();

	void setChoices(List<ValueItem<V>> aValueList);

	void refreshChoices(boolean notify) throws Exception;

	void setDefaultValue(boolean notify) throws Exception;

	void setEmpty(boolean notify) throws Exception;

	void setAll(boolean notify) throws Exception;

	void setFirst(boolean notify) throws Exception;

	boolean containsValue(ValueItem<V> aValue);

	ValueItem<V> getSelectedValue();

	void setSelectedValueItem(ValueItem<V> aValue, boolean notify) throws Exception;

	void setSelectedValue(V aValue, boolean notify) throws Exception;

	ISelectValueRenderer<V> getChoiceRenderer();

	String getDisplayValue(ValueItem<?> anItem);
}
