/*
 * Panel for a "field is not null" filter, which needs no value input. createFieldFilter makes a
 * FieldFilterNotNull for this panel's entity and field. getFieldFilter narrows the superclass's
 * stored filter to that type. build shows only the field's localized name as a title in a row.
 */
package com.taldevia.applicationuiflutter.view.entity.action.list.filter.notnull;

import com.taldevia.applicationfrontend.domain.filter.FieldFilter;
import com.taldevia.applicationfrontend.domain.filter.notnull.FieldFilterNotNull;
import com.taldevia.applicationuiflutter.LayoutUtil;
import com.taldevia.applicationuiflutter.component.text.FlutterText;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.entity.action.list.IEntityListView;
import com.taldevia.applicationuiflutter.view.entity.action.list.filter.FieldFilterPanel;
import com.taldevia.flutter.libraries.rendering.CrossAxisAlignment;
import com.taldevia.flutter.libraries.rendering.MainAxisAlignment;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Widget;

public class FieldFilterNotNullPanel extends FieldFilterPanel {
	
	public FieldFilterNotNullPanel(IEntityListView aForm, String aFieldName) throws Exception {
		super(aForm, aFieldName);
	}

	@Override
	public FieldFilterNotNull getFieldFilter() {
		// Throws ClassCastException if the superclass holds a filter of any other type.
		return (FieldFilterNotNull) super.getFieldFilter();
	}

	@Override
	public FieldFilter createFieldFilter() throws Exception {
		return new FieldFilterNotNull(getEntityName(), getFieldName());
	}

	@Override
	public Widget build(BuildContext context) {
		try {
			// The label comes from the label provider for the session's current language, keyed by
			// entity and field name.
			return LayoutUtil.createRow(MainAxisAlignment.start, CrossAxisAlignment.start,
					new Widget[]{FlutterStage.getStage().getComponentProvider().buildTitle("field-name",
					FlutterStage.getStage().getLabelProvider()
							.getFieldName(FlutterSession.getSession().getLanguage(), getEntityName(), getFieldName()))});
		} catch (Exception e) {
			// Any failure is printed and shown as text holding the exception message, so build
			// itself never throws.
			e.printStackTrace();
			return new FlutterText(e.getMessage());
		}
	}
	
}
