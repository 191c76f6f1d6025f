/*
 * Describes frontend entities in choice lists. The label comes from the front-end model's display
 * method, and the id is the entity id formatted by the integer converter. The no-selection and
 * empty entries both show dashes.
 */
package com.taldevia.applicationuiflutter.visualization.component.select.value;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationfrontend.model.FrontEndModel;
import com.taldevia.applicationui.component.select.value.IChoiceDisplayer;
import com.taldevia.datatype.util.converter.IntegerConverter;

public class DefaultEntityChoiceDisplayer implements IChoiceDisplayer<FrontendEntity> {

	private static final long serialVersionUID = 1L;

	@Override
	public String getNoSelectionLabel() throws Exception {
		return "----";
	}

	@Override
	public String getEmptyLabel() throws Exception {
		return "----";
	}

	@Override
	public String getChoiceName(final FrontendEntity aChoice) throws Exception {
		return FrontEndModel.getInstance().display(aChoice);
	}

	@Override
	public String getChoiceId(final FrontendEntity aChoice) throws Exception {
		// SelectValueRenderer calls this only for items whose data is not null.
		return IntegerConverter.getInstance().formatAsString(aChoice.getEntityId());
	}

}
