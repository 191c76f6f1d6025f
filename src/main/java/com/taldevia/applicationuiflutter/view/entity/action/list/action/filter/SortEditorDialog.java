/*
 * Dialog body for choosing how a list is sorted: a field and a direction. The constructor copies
 * the current sort from the list form's editor into two fields, then builds two drop-downs whose
 * models read and write those same fields. The caller reads the user's picks back through the
 * getters after the user edits, and build lays both selectors out in one column.
 */
package com.taldevia.applicationuiflutter.view.entity.action.list.action.filter;

import com.taldevia.applicationfrontend.model.FrontEndModel;
import com.taldevia.applicationui.component.select.value.DefaultChoiceDisplayer;
import com.taldevia.applicationui.component.select.value.IChoiceProvider;
import com.taldevia.applicationuiflutter.LayoutUtil;
import com.taldevia.applicationuiflutter.component.panel.FlutterPanelStateful;
import com.taldevia.applicationuiflutter.component.text.FlutterText;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.entity.action.list.AbstractListPanel;
import com.taldevia.applicationuiflutter.visualization.component.select.model.FlutterModel;
import com.taldevia.flutter.libraries.rendering.CrossAxisAlignment;
import com.taldevia.flutter.libraries.rendering.MainAxisAlignment;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Widget;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SortEditorDialog extends FlutterPanelStateful {

	private final AbstractListPanel listPanel;

	private final Widget fieldChoice;
	private final Widget ascendingChoice;

	/**
	 * Start values only; the constructor replaces both with the editor's current sort before the
	 * selectors are built, so each drop-down opens on the active sort.
	 */
	private String fieldName = null;
	private boolean ascending = false;

	public SortEditorDialog(AbstractListPanel aListPanel) throws Exception {
		super();
		
		this.listPanel = aListPanel;
		
		fieldName = this.listPanel.getForm().getEditor().getSortedFieldName();
		ascending = this.listPanel.getForm().getEditor().isSortedAscending();
		
		// The provider ignores its filter argument. It rebuilds the list on each call: the
		// entity's visible field names, with "creationDate" put first at index 0. Labels come from
		// the label provider in the session language, and the id is the raw field name.
		fieldChoice = FlutterStage.getStage().getComponentProvider().buildDropDownChoiceSelector("field-selector", (IChoiceProvider<String> & Serializable)aFilter->{
			List<String> aFieldNames = new ArrayList<String>(FrontEndModel.getInstance().getModel().getVisibleFieldNames(listPanel.getForm().getEntityName()));
            aFieldNames.add(0, "creationDate");
            return aFieldNames;
		}, null, new DefaultChoiceDisplayer<>(null, null, aChoice->FlutterStage.getStage().getLabelProvider().getFieldName(FlutterSession.getSession().getLanguage(), listPanel.getForm().getEntityName(), aChoice), (String aChoice)->aChoice), new FlutterModel<>(()->fieldName, (String aValue)->fieldName = aValue), true);
		
		// Offers exactly two choices, true shown as "Ascending" and false as "Descending". Picking
		// one writes straight into the ascending field through the model setter.
		ascendingChoice = FlutterStage.getStage().getComponentProvider().buildDropDownChoiceSelector("ascending-selector", (IChoiceProvider<Boolean> & Serializable)aFilter->{
			List<Boolean> values = new ArrayList<Boolean>();
			values.add(true);
			values.add(false);
			return values;
		}, null, new DefaultChoiceDisplayer<Boolean>(null, null, aChoice->aChoice ? "Ascending" : "Descending", (Boolean aChoice)->aChoice+"_"+ascending), new FlutterModel<>(()->ascending, (Boolean aValue)->ascending = aValue), true);
	}
	
	public String getFieldName() {
		return fieldName;
	}
	
	public boolean isAscending() {
		return ascending;
	}

	@Override
	public Widget build(BuildContext context) {
		try {
			return LayoutUtil.createColumn(MainAxisAlignment.start, CrossAxisAlignment.start, new Widget[]{LayoutUtil.createSizedBoxWidth(LayoutUtil.getFieldValueWidth(), 
					fieldChoice),
					LayoutUtil.createSizedBoxWidth(LayoutUtil.getFieldValueWidth(), 
					ascendingChoice)});
		} catch (Exception e) {
			e.printStackTrace();
			return new FlutterText(e.getMessage());
		}
	}
}
