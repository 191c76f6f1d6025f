/*
 * Dialog of buttons that switch a list panel to another display layout. The constructor builds the
 * buttons once, each wired to a navigator call for the panel's entity. build then decides which of
 * them to show from the concrete type of the panel's current form.
 */
package com.taldevia.applicationuiflutter.view.entity.action.list.action.filter;

import com.taldevia.applicationui.component.event.click.ClickProcessor;
import com.taldevia.applicationuiflutter.LayoutUtil;
import com.taldevia.applicationuiflutter.component.panel.FlutterPanelStateful;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.entity.action.list.AbstractListPanel;
import com.taldevia.applicationuiflutter.view.entity.action.list.grid.GridForm;
import com.taldevia.applicationuiflutter.view.entity.action.list.list.ListForm;
import com.taldevia.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.flutter.libraries.rendering.CrossAxisAlignment;
import com.taldevia.flutter.libraries.rendering.MainAxisAlignment;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.util.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * 
 * Form to choose the display type on the list processor
 *
 */
public class DisplayEditorDialog extends FlutterPanelStateful
{
	/**
	 * Logger
	 */
	public static final Logger logger = Util.getLogger(DisplayEditorDialog.class.getName());
	
	/**
	 * List panel on which this form is construted
	 */
	private final AbstractListPanel listPanel;
	
	/**
	 * Button to display as list
	 */
	private final Widget buttonList;
	
	/**
	 * Button to display as grid
	 */
	private final Widget buttonGrid;
	
	/**
	 * Button to display as tree
	 */
	private final Widget buttonTree;
	
	/**
	 * Button to display as table
	 */
	private final Widget buttonTable;
	
	/**
	 * Constructor
	 * @param aListPanel list panel on which this form is construted
	 * @throws Exception in case of exception
	 */
	@SuppressWarnings("serial")
	public DisplayEditorDialog(AbstractListPanel aListPanel) throws Exception
	{
		// Kept so that build can inspect the form type; the click handlers below capture the
		// parameter itself.
		this.listPanel = aListPanel;
		
		// Each button is built eagerly with a null build context, so the same widget instance is
		// reused on every rebuild of this dialog.
		buttonTable = FlutterStage.getStage().getComponentProvider().buildInteractionWithLabel(
			InteractionComponentType.BUTTON,
			null, 
			ButtonKey.DISPLAY_TABLE, 
			"Display as table", 
			(ClickProcessor & Serializable) (aContext) -> 
			{
				// The form, navigator and entity name are looked up at click time, so navigation
				// follows whatever form the panel holds then; the click context is cast to
				// BuildContext for the navigator.
				aListPanel.getForm().getViewNavigator().navigateToListTable((BuildContext) aContext, aListPanel.getForm().getEntityName());
			}).buildComponent("table-choice", null);
		
		// Same pattern as the table button, targeting the list layout.
		buttonList = FlutterStage.getStage().getComponentProvider().buildInteractionWithLabel(
				InteractionComponentType.BUTTON,
				null, 
				ButtonKey.DISPLAY_LIST, 
				"Display as list", 
				(ClickProcessor & Serializable) (aContext) -> 
				{
					aListPanel.getForm().getViewNavigator().navigateToListList((BuildContext) aContext, aListPanel.getForm().getEntityName());
				}).buildComponent("list-choice", null);
		
		// Same pattern, targeting the grid layout.
		buttonGrid = FlutterStage.getStage().getComponentProvider().buildInteractionWithLabel(
				InteractionComponentType.BUTTON,
				null, 
				ButtonKey.DISPLAY_GRID, 
				"Display as grid", 
				(ClickProcessor & Serializable) (aContext) -> 
				{
					aListPanel.getForm().getViewNavigator().navigateToListGrid((BuildContext) aContext, aListPanel.getForm().getEntityName());
				}).buildComponent("grid-choice", null);
		
		// Same pattern, targeting the tree layout.
		buttonTree = FlutterStage.getStage().getComponentProvider().buildInteractionWithLabel(
				InteractionComponentType.BUTTON,
				null, 
				ButtonKey.DISPLAY_TREE, 
				"Display as tree", 
				(ClickProcessor & Serializable) (aContext) -> 
				{
					aListPanel.getForm().getViewNavigator().navigateToListTree((BuildContext) aContext, aListPanel.getForm().getEntityName());
				}).buildComponent("tree-choice", null);
	}
	
	/* (non-Javadoc)
	 * @see com.taldevia.flutter.libraries.widgets.Widget#build(com.taldevia.flutter.libraries.widgets.BuildContext)
	 */
	@Override
	public Widget build(BuildContext context)
	{
		// A new list on every build, so the choices follow the form type at render time.
		List<Widget> aComponentList = new ArrayList<>();
		// The layout already in use is left out: on a ListForm only the grid button appears.
		if (!(listPanel.getForm() instanceof ListForm))
			aComponentList.add(buttonList);
		// On a GridForm only the list button appears; any other form gets both.
		if (!(listPanel.getForm() instanceof GridForm))
			aComponentList.add(buttonGrid);
		// Only the list and grid choices ever reach the column; an empty list is never produced
		// here.
		return LayoutUtil.createColumn(MainAxisAlignment.start, CrossAxisAlignment.start, aComponentList);
	}
}
