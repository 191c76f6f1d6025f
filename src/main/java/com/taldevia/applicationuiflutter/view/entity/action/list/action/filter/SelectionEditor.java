/*
 * Toolbar panel for multi-row selection in a list: turning selection mode on or off, a select-all
 * checkbox, and deleting the selected rows. Each widget is built once in the constructor with a
 * null build context and reused. build picks which of them to show from the editor's
 * selection-enabled flag. Entering and leaving selection mode go through the editor, whose
 * callbacks repaint this panel and the list. Delete asks the editor to remove the selected rows,
 * then refreshes the form.
 */
package com.taldevia.applicationuiflutter.view.entity.action.list.action.filter;

import com.taldevia.applicationui.component.event.click.ClickProcessor;
import com.taldevia.applicationuiflutter.LayoutUtil;
import com.taldevia.applicationuiflutter.component.panel.FlutterPanelStateful;
import com.taldevia.applicationuiflutter.component.text.FlutterText;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.entity.action.list.AbstractListPanel;
import com.taldevia.applicationuiflutter.visualization.component.select.model.FlutterModel;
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

public class SelectionEditor extends FlutterPanelStateful
{
   public static final Logger logger = Util.getLogger(SelectionEditor.class.getName());
   private final AbstractListPanel listPanel;
   /**
    * These widgets are created once, so their handlers capture listPanel and take their context
    * from the click, not from build.
    */
   private final Widget buttonSelectShow;
   private final Widget buttonSelectHide;
   private final Widget titleSelectAll;
   private final Widget buttonSelectAll;
   private final Widget buttonDelete;
   
   public SelectionEditor(AbstractListPanel aListPanel)
      throws Exception
   {
      listPanel = aListPanel;
      buttonSelectShow = 
         FlutterStage.getStage().getComponentProvider().buildInteractionWithLabel(
                  InteractionComponentType.BUTTON, null, ButtonKey.SELECT, 
                  "Selectionner", 
                  (ClickProcessor & Serializable) aContext ->
                  {
                     // The repaint runs only once the editor has switched selection on and calls
                     // back.
                     listPanel.getForm().getEditor().enableSelection((VoidCallBack & Serializable) () -> { enable((BuildContext) aContext); });  
                  }
               ).buildComponent("button-select-show", null);
      buttonSelectHide = 
         FlutterStage.getStage().getComponentProvider().buildInteractionWithLabel(
                  InteractionComponentType.BUTTON, null, ButtonKey.SELECT, 
                  "Annuler selection", 
                  (ClickProcessor & Serializable) aContext ->
                  {
                     // The repaint waits until the editor has switched selection off and calls
                     // back.
                     listPanel.getForm().getEditor().disableSelection((VoidCallBack & Serializable) () -> { disable((BuildContext) aContext); });  
                  }
               )
               .buildComponent("button-select-hide", null);
      buttonDelete = 
         FlutterStage.getStage().getComponentProvider().buildInteraction(
                  InteractionComponentType.BUTTON, null, ButtonKey.DELETE, 
                  (ClickProcessor & Serializable) aContext ->
                  {
                     // The refresh runs after the editor has deleted the selected rows, so the
                     // list stops showing them. A failed refresh is only printed.
                     listPanel.getForm().getEditor().deleteSelected((VoidCallBack & Serializable) () ->
                     {
                        try
                        {
                           listPanel.getForm().refresh((BuildContext) aContext);
                        }
                        catch (Exception e)
                        {
                           e.printStackTrace();
                        }
                     });
                  }
               )
            .buildComponent("button-delete", null);

      
      // Label shown beside the select-all checkbox.
      titleSelectAll =
         FlutterStage.getStage().getComponentProvider().buildTitle("title-select-all", "Select/Unselect all");
      // The checkbox reads the editor's select-all flag, and toggling it writes the flag back.
      buttonSelectAll =
         FlutterStage.getStage().getComponentProvider().buildEditBoolean(null, 
            new FlutterModel<Boolean>(
            () -> listPanel.getForm().getEditor().isSelectionAll(),
               (aValue) -> 
               { 
                  // A null value counts as unchecked: null calls setSelectionAll(false), and TRUE
                  // calls setSelectionAll(true). The list is then rebuilt so every row shows the
                  // new state.
                  listPanel.getForm().getEditor().setSelectionAll(aValue != null && aValue.booleanValue() == true);
            try
            {
               listPanel.buildPanel();
            }
            catch(Exception e)
            {
               e.printStackTrace();
            }
               }
            ));
   }

   /**
    * The context is not used. This panel is repainted so build switches button sets, and the list
    * is repainted so it can reflect selection mode.
    */
   private void enable(BuildContext aContext)
   {
      repaint();
      listPanel.repaint();
   }
   
   /**
    * Same as enable: the context is unused, and both panels repaint so their layouts follow the
    * editor's new mode.
    */
   private void disable(BuildContext aContext)
   {
      repaint();
      listPanel.repaint();
   }

   
   @Override
   public Widget build(BuildContext context) 
   {
      try
      {
         // In selection mode the row holds hide, title, checkbox and delete. Otherwise it holds
         // only the select button.
         if (listPanel.getForm().getEditor().isSelectionEnabled())
            return
               LayoutUtil.createRow(MainAxisAlignment.start, CrossAxisAlignment.start, new Widget[]
                  {
                     buttonSelectHide, titleSelectAll, buttonSelectAll, buttonDelete
                  }
               );
         else
            return
               LayoutUtil.createRow(MainAxisAlignment.start, CrossAxisAlignment.start, new Widget[]
                  {
                     buttonSelectShow
                  }
               );
      }
      catch(Exception e)
      {
         e.printStackTrace();
         return new FlutterText(e.getMessage());
      }
   }
}
