package com.taldevia.applicationuiflutter.view.entity.action.list.action.filter;

import com.taldevia.applicationfrontend.model.FrontEndModel;
import com.taldevia.applicationui.component.event.click.ClickProcessor;
import com.taldevia.applicationui.component.orientation.UIOrientation;
import com.taldevia.applicationuiflutter.LayoutUtil;
import com.taldevia.applicationuiflutter.component.list.ComponentList;
import com.taldevia.applicationuiflutter.component.panel.FlutterPanelStateful;
import com.taldevia.applicationuiflutter.component.text.FlutterText;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.entity.action.list.AbstractListPanel;
import com.taldevia.applicationuiflutter.view.entity.action.list.filter.FieldFilterPanel;
import com.taldevia.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.flutter.libraries.rendering.CrossAxisAlignment;
import com.taldevia.flutter.libraries.rendering.MainAxisAlignment;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.callback.VoidCallBack;
import com.taldevia.util.Util;

import java.io.Serializable;
import java.util.logging.Logger;

/**
 * This row shows a single filter button until the form's editor reports the filter as enabled. It
 * then shows a cancel button, one filter panel per visible field, and a validate button.
 */
public class FilterEditor extends FlutterPanelStateful
{
    public static final Logger logger = Util.getLogger(FilterEditor.class.getName());
    
    private final AbstractListPanel listPanel;
    private final Widget buttonFilterShow;
    private final Widget buttonFilterHide;
    private final ComponentList filterComponent;
    private final Widget buttonValidateFilter;
    
    public FilterEditor(AbstractListPanel aListPanel)
        throws Exception
    {
        listPanel = aListPanel;
        // This container lives as long as the editor and is refilled every time the filter is
        // enabled.
        filterComponent = FlutterStage.getStage().getComponentProvider().buildEmptyContainer("filter", UIOrientation.HORIZONTAL);

        buttonFilterShow = FlutterStage.getStage().getComponentProvider().
            buildInteractionWithLabel(InteractionComponentType.BUTTON, null, 
                ButtonKey.FILTER, "Filtrer", (ClickProcessor & Serializable)(context) -> 
            {
                // enable runs as a callback after the editor turns its filter on, so build() then
                // sees isFilterEnabled() as true.
                listPanel.getForm().getEditor().enableFilter((VoidCallBack & Serializable)() -> enable((BuildContext)context));
            }).buildComponent("button-filter-show", null);

        buttonFilterHide = FlutterStage.getStage().getComponentProvider().
            buildInteractionWithLabel(InteractionComponentType.BUTTON, null, 
                ButtonKey.FILTER, "Annuler filtre", (ClickProcessor & Serializable)(context) -> 
            {
                listPanel.getForm().getEditor().disableFilter((VoidCallBack & Serializable)() -> disable((BuildContext)context));
            }).buildComponent("button-filter-hide", null);

        buttonValidateFilter = FlutterStage.getStage().getComponentProvider().buildInteraction(InteractionComponentType.BUTTON, null, 
            ButtonKey.VALIDATE,
            (ClickProcessor & Serializable)(context) -> 
            {
                // The editor filters first; the callback then sorts the filtered result and
                // rebuilds the panel. The list repaint runs even when the sort or the rebuild
                // throws.
                listPanel.getForm().getEditor().filter((VoidCallBack & Serializable)() -> 
                {
                    try
                    {
                        listPanel.getForm().getEditor().sort();
                        listPanel.buildPanel();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        logger.severe(e.getMessage());
                    }
                    listPanel.repaint();
                });
            }).buildComponent("button-validate-filter", null);
    }
    
    /**
     * This opens the filter the same way as the show button, without needing a click.
     */
    public void show(BuildContext aContext)
    {
        listPanel.getForm().getEditor().enableFilter((VoidCallBack & Serializable)() -> enable(aContext));
    }

    private void enable(BuildContext aContext)
    {
        try
        {
            // The container is cleared first so enabling again does not duplicate field panels.
            filterComponent.clear();
            for (String aFieldName : FrontEndModel.getInstance().getModel().getVisibleFieldNames(listPanel.getForm().getEntityName()))
            {
                // A field whose panel cannot be built is logged at info level and skipped. The
                // remaining fields are still added.
                try
                {
                    FieldFilterPanel aFilterField = FieldFilterPanel.createComponent(
                        listPanel.getForm(), aFieldName, FieldFilterPanel.getDefaultCheckType(listPanel.getForm(), aFieldName));
                    filterComponent.addComponent(aFilterField);
                    // Registering the panel's field filter with the editor's filter is what makes
                    // the validate button apply the values entered here.
                    listPanel.getForm().getEditor().getFilter().addFilter(aFilterField.getFieldFilter());
                }
                catch (Exception e)
                {
                    logger.info(aFieldName + ": " + e.getMessage());
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Both repaints are needed: this row switches buttons, and the list panel shows the new
        // filter state.
        repaint();
        listPanel.repaint();
    }

    private void disable(BuildContext aContext)
    {
        try
        {
            filterComponent.clear();
            // The list panel is rebuilt after the editor has disabled its filter.
            listPanel.buildPanel();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        repaint();
        listPanel.repaint();
    }
    
    @Override
    public Widget build(BuildContext context)
    {
        try
        {
            // The filter state is owned by the form's editor, not by this panel. If reading it
            // fails, the error message is shown as text.
            if (listPanel.getForm().getEditor().isFilterEnabled())
                return LayoutUtil.createRow(MainAxisAlignment.start, CrossAxisAlignment.start, new Widget[]{buttonFilterHide, filterComponent, buttonValidateFilter});
            return LayoutUtil.createRow(MainAxisAlignment.start, CrossAxisAlignment.start, buttonFilterShow);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return new FlutterText(e.getMessage());
        }
    }
}
