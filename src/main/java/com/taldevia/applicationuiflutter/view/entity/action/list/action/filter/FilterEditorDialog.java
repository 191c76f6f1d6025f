/*
 * Dialog that lets the user edit the filter of a list panel's processor. The constructor first
 * fills the processor's shared filter with a default entry for each visible field that lacks one.
 * It then builds one entry panel for every field the filter holds. Those panels are stacked in a
 * vertical container that build lays out.
 */
package com.taldevia.applicationuiflutter.view.entity.action.list.action.filter;

import com.taldevia.applicationfrontend.domain.filter.FieldFilter;
import com.taldevia.applicationmodel.model.field.ModelFieldChecker;
import com.taldevia.applicationui.component.orientation.UIOrientation;
import com.taldevia.applicationuiflutter.LayoutUtil;
import com.taldevia.applicationuiflutter.component.list.ComponentList;
import com.taldevia.applicationuiflutter.component.panel.FlutterPanelStateful;
import com.taldevia.applicationuiflutter.processor.entity.action.list.ChildListProcessor;
import com.taldevia.applicationuiflutter.processor.entity.action.list.ListProcessor;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.entity.action.list.AbstractListPanel;
import com.taldevia.applicationuiflutter.view.entity.action.list.filter.FieldFilterPanel;
import com.taldevia.datatype.util.checker.CheckType;
import com.taldevia.flutter.libraries.rendering.CrossAxisAlignment;
import com.taldevia.flutter.libraries.rendering.MainAxisAlignment;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.util.Util;

import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

/**
 * 
 * Form to edit the filter on the list form
 *
 */
public class FilterEditorDialog extends FlutterPanelStateful
{
	/**
	 * Logger
	 */
	public static final Logger logger = Util.getLogger(FilterEditorDialog.class.getName());
	
	/**
	 * List panel on which this form is construted
	 */
	private final AbstractListPanel listPanel;
	
	/**
	 * Panel for filter entry
	 */
	private final ComponentList filterComponent;
	
	/**
	 * Constructor
	 * @param aListPanel list panel on which this form is construted
	 * @throws Exception in case of exception
	 */
	public FilterEditorDialog(AbstractListPanel aListPanel) throws Exception
	{
		this.listPanel = aListPanel;
		
		// Empty vertical container; the field panels are added to it at the end of the
		// constructor.
		filterComponent = FlutterStage.getStage().getComponentProvider().buildEmptyContainer("filter", UIOrientation.VERTICAL);
		
		ListProcessor aListProcessor = listPanel.getForm().getEditor();
		String aViewIdentifier = listPanel.getForm().getViewIdentifier();
		String anEntityName = aListProcessor.getEntityName();
		
		// Visible fields come from the session for this view and entity; only these receive
		// default filters.
		List<String> aFieldNameList = FlutterSession.getSession().getVisibleFieldNames(aViewIdentifier, anEntityName);
		for (String aFieldName : aFieldNameList)
		{
			// Default check type for the field, e.g. the comparison kind the entry panel will use.
			CheckType aCheckType = FieldFilter.getDefaultCheckType(anEntityName, aFieldName);
			// Existing filters are never replaced, so values the user entered earlier survive
			// reopening the dialog.
			if (listPanel.getForm().getEditor().getFilter().getFilter(aFieldName) == null)
			{
				FieldFilter aFilterField = FieldFilter.createFilter(listPanel.getForm().getEditor().getEntityName(), aFieldName, aCheckType);
				// parent fields get no filter in a child list
				if (ModelFieldChecker.isFieldParent(aFilterField.getModelField().getField()) && aListProcessor instanceof ChildListProcessor)
					continue;
				// This mutates the processor's filter itself, not a copy, so the new entries
				// persist after the dialog closes.
				listPanel.getForm().getEditor().getFilter().setFilter(aFilterField);
			}
		}
		
		// Runs after the fill loop so newly added filters are included, along with filters on
		// fields that are not visible. Example: visible [a, b] with b a parent field in a child
		// list, and an existing filter on c, gives panels for a and c.
		Set<String> aFilterFieldNameList = listPanel.getForm().getEditor().getFilter().getFieldNames();
		for (String aFieldName : aFilterFieldNameList)
		{
			FieldFilter aFilterField = listPanel.getForm().getEditor().getFilter().getFilter(aFieldName);
			// Names with no filter object get no panel.
			if (aFilterField != null)
			{
				// Recomputed here because this loop also covers fields the first loop did not
				// visit.
				CheckType aCheckType = FieldFilter.getDefaultCheckType(anEntityName, aFieldName);
				// Each panel is bound to the live filter object, so edits go straight into the
				// processor's filter.
				FieldFilterPanel aFilterFieldPanel = FieldFilterPanel.createComponent(listPanel.getForm(), aFieldName, aCheckType, aFilterField);
				filterComponent.addComponent(aFilterFieldPanel);
			}
		}		
	}
	
	/**
	 * @return the filterComponent
	 */
	public ComponentList getFilterComponent()
	{
		// Exposes the container of field panels.
		return filterComponent;
	}

	/* (non-Javadoc)
	 * @see com.taldevia.flutter.libraries.widgets.Widget#build(com.taldevia.flutter.libraries.widgets.BuildContext)
	 */
	@Override
	public Widget build(BuildContext context)
	{
		// Wraps the vertical container in a start-aligned row; nothing is rebuilt per frame.
		return LayoutUtil.createRow(MainAxisAlignment.start, CrossAxisAlignment.start, filterComponent);
	}
}
