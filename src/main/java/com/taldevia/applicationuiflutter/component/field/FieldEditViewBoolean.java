/*
 * Adds only a constructor, so it builds exactly like FieldEditView, including the stacked title
 * layout.
 */
package com.taldevia.applicationuiflutter.component.field;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationuiflutter.view.IFlutterView;

public class FieldEditViewBoolean extends FieldEditView {

	public FieldEditViewBoolean(final IFlutterView aView, final FrontendEntity anEntity, final String aFieldName,
			boolean isDisplayTitle) throws Exception {
		super(aView, anEntity, aFieldName, isDisplayTitle);
	}
}
