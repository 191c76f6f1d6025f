/*
 * Provides a collapsible bar for switching how a list panel shows its entities. When collapsed, it
 * shows one button labelled "Affichage". Clicking it sets enabled and repaints, and the expanded
 * row then shows a close button plus buttons that navigate to the list or grid view of the same
 * entity. The button for the view the form already is gets left out. All button widgets are built
 * once in the constructor and reused on every build.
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DisplayEditor extends FlutterPanelStateful
{
    private final AbstractListPanel listPanel;
    private final Widget buttonDisplayShow;
    private final Widget buttonDisplayHide;
    private final Widget buttonList;
    private final Widget buttonGrid;
    private final Widget buttonTree;
    private final Widget buttonTable;
    /**
     * Starts false, so the first build shows only the show button.
     */
    private boolean enabled = false;
    
    public DisplayEditor(AbstractListPanel aListPanel)
        throws Exception
    {
        listPanel = aListPanel;
        // This button has a null key, so only its label identifies it. The handler sets the flag
        // before calling enable, so the repaint that follows sees enabled as true.
        buttonDisplayShow = FlutterStage.getStage().getComponentProvider().
            buildInteractionWithLabel(InteractionComponentType.BUTTON, null, 
                null, "Affichage", (ClickProcessor & Serializable)(context) -> 
            {
                enabled = true;
                enable((BuildContext)context);
            }).buildComponent("button-display-show", null);

        // Uses the CLOSE key. The flag is cleared before disable, so the repaint shows the
        // collapsed state again.
        buttonDisplayHide = FlutterStage.getStage().getComponentProvider().
            buildInteractionWithLabel(InteractionComponentType.BUTTON, null, 
                ButtonKey.CLOSE, "Fermer", (ClickProcessor & Serializable)(context) -> 
            {
                enabled = false;
                disable((BuildContext)context);
            }).buildComponent("button-display-hide", null);
            
        buttonTable = FlutterStage.getStage().getComponentProvider().
            buildInteractionWithLabel(InteractionComponentType.BUTTON, null, 
                ButtonKey.DISPLAY_TABLE, "Display as table", (ClickProcessor & Serializable)(context) -> 
            {
                // The form and entity name are read from listPanel at click time, not fixed when
                // the button was built.
                listPanel.getForm().getViewNavigator().navigateToListTable((BuildContext)context, listPanel.getForm().getEntityName());
            }).buildComponent("table-choice", null);
            
        buttonList = FlutterStage.getStage().getComponentProvider().
            buildInteractionWithLabel(InteractionComponentType.BUTTON, null, 
                ButtonKey.DISPLAY_LIST, "Display as list", (ClickProcessor & Serializable)(context) -> 
            {
                // Navigates to the list view of the entity the current form shows.
                listPanel.getForm().getViewNavigator().navigateToListList((BuildContext)context, listPanel.getForm().getEntityName());
            }).buildComponent("list-choice", null);
            
        buttonGrid = FlutterStage.getStage().getComponentProvider().
            buildInteractionWithLabel(InteractionComponentType.BUTTON, null, 
                ButtonKey.DISPLAY_GRID, "Display as grid", (ClickProcessor & Serializable)(context) -> 
            {
                // Navigates to the grid view of the entity the current form shows.
                listPanel.getForm().getViewNavigator().navigateToListGrid((BuildContext)context, listPanel.getForm().getEntityName());
            }).buildComponent("grid-choice", null);
            
        buttonTree = FlutterStage.getStage().getComponentProvider().
            buildInteractionWithLabel(InteractionComponentType.BUTTON, null, 
                ButtonKey.DISPLAY_TREE, "Display as tree", (ClickProcessor & Serializable)(context) -> 
            {
                listPanel.getForm().getViewNavigator().navigateToListTree((BuildContext)context, listPanel.getForm().getEntityName());
            }).buildComponent("tree-choice", null);
    }
    
    /**
     * Neither method uses the context; both only repaint, and the click handlers change the state.
     */
    private void enable(BuildContext aContext)
    {
        repaint();
    }

    private void disable(BuildContext aContext)
    {
        repaint();
    }
    
    @Override
    public Widget build(BuildContext context)
    {
        if (enabled)
        {
            List<Widget> aComponentList = new ArrayList<>();
            aComponentList.add(buttonDisplayHide);
            // These checks run on every build. With a GridForm the expanded row is close then
            // list; with a ListForm it is close then grid; with any other form it holds all three.
            if (!(listPanel.getForm() instanceof ListForm))
                aComponentList.add(buttonList);
            if (!(listPanel.getForm() instanceof GridForm))
                aComponentList.add(buttonGrid);
            return LayoutUtil.createRow(MainAxisAlignment.start, CrossAxisAlignment.start, aComponentList);
        }
        // Collapsed state: a single row with the show button.
        return LayoutUtil.createRow(MainAxisAlignment.start, CrossAxisAlignment.start, buttonDisplayShow);
    }
}
