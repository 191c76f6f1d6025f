// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: the label and id of a choice.
package com.taldevia.applicationui.component.select.value;

import java.io.Serializable;

public interface IChoiceDisplayer<T> extends Serializable
{
	String getNoSelectionLabel() throws Exception;

	String getEmptyLabel() throws Exception;

	String getChoiceName(T aChoice) throws Exception;

	String getChoiceId(T aChoice) throws Exception;
}
