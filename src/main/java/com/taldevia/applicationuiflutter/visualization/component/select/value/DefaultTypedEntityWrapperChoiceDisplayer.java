/*
 * Turns wrapped front-end entities into drop-down labels and ids. The label comes from the
 * front-end model's display of the wrapped entity. The id is the entity's integer id formatted as
 * a string. "----" stands in for both the no-selection and empty cases.
 */
package com.taldevia.applicationuiflutter.visualization.component.select.value;

import com.taldevia.applicationfrontend.domain.FrontendEntityWrapper;
import com.taldevia.applicationfrontend.model.FrontEndModel;
import com.taldevia.applicationui.component.select.value.IChoiceDisplayer;
import com.taldevia.datatype.util.converter.IntegerConverter;

public class DefaultTypedEntityWrapperChoiceDisplayer<T extends FrontendEntityWrapper> implements IChoiceDisplayer<T> {

	private static final long serialVersionUID = 1L;

	public DefaultTypedEntityWrapperChoiceDisplayer() {
		super();
	}

	@Override
	public String getNoSelectionLabel() throws Exception {
		return "----";
	}

	@Override
	public String getEmptyLabel() throws Exception {
		return "----";
	}

	@Override
	public String getChoiceName(T aChoice) throws Exception {
		return FrontEndModel.getInstance().display(aChoice.getEntity());
	}

	@Override
	public String getChoiceId(T aChoice) throws Exception {
		// Ids are formatted by the shared IntegerConverter, so two wrappers of the same entity
		// give the same id string.
		return IntegerConverter.getInstance().formatAsString(aChoice.getEntity().getEntityId());
	}
}
