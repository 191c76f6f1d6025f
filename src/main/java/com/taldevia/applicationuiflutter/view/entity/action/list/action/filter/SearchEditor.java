/*
 * Toolbar panel that lets the user start, change or cancel a text search over the rows of a list
 * panel. All search state lives in the list form's editor, and this panel keeps only the list
 * panel reference. build reads the editor's search-enabled flag and shows either one search button
 * or cancel and edit buttons. Starting a search asks the editor to enable search and then opens a
 * dialog; validating the dialog stores the token, filters, sorts and rebuilds the list. Cancelling
 * disables search in the editor and then sorts and rebuilds the list the same way.
 */
package com.taldevia.applicationuiflutter.view.entity.action.list.action.filter;

import com.taldevia.applicationui.component.event.click.ClickProcessor;
import com.taldevia.applicationuiflutter.LayoutUtil;
import com.taldevia.applicationuiflutter.component.panel.FlutterPanelStateful;
import com.taldevia.applicationuiflutter.component.text.FlutterText;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.entity.action.list.AbstractListPanel;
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

public class SearchEditor extends FlutterPanelStateful
{
   /**
    * Shared by the callbacks below, which log failures here instead of letting them escape.
    */
   public static final Logger logger = Util.getLogger(SearchEditor.class.getName());
   /**
    * Its form's editor is read by build and changed by every action, so this panel and the list
    * always see the same search state.
    */
   private final AbstractListPanel listPanel;
   
   public SearchEditor(AbstractListPanel aListPanel)
      throws Exception
   {
      listPanel = aListPanel;
   }
   
   /**
    * A new dialog is built on each call, so it always starts from the editor's current token. The
    * first callback only repaints this panel. The second reads whatever the user typed and applies
    * it through validateSearch. The intersection casts make each lambda also implement
    * Serializable.
    */
   private void showDialog(BuildContext aContext)
      throws Exception
   {
      SearchEditorDialog aDialog =
         new SearchEditorDialog(listPanel);
      // A failure while applying the search is printed and logged, not passed back to the dialog.
      LayoutUtil.showValidationAlertDialog(aContext, aDialog, (VoidCallBack & Serializable) () -> { repaint(); }, (VoidCallBack & Serializable) () -> { 
         try
         {
            validateSearch(aContext, aDialog.getSearchToken());
         }
         catch(Exception e)
         {
            e.printStackTrace();
            logger.severe(e.getMessage());
         }
      });
   }
   
   /**
    * The dialog is opened from the editor's callback, so it appears only after the editor has
    * switched search on.
    */
   private void enableSearch(BuildContext aContext)
      throws Exception
   {
      listPanel.getForm().getEditor().enableSearch((VoidCallBack & Serializable) () -> { 
         try
         {
            showDialog(aContext);
         }
         catch(Exception e)
         {
            e.printStackTrace();
            logger.severe(e.getMessage());
         }
      });
   }
   
   /**
    * Search is already enabled here, so the dialog is reopened with the stored token and the
    * enable step is skipped.
    */
   private void editSearch(BuildContext aContext)
      throws Exception
   {
      showDialog(aContext);
   }
   
   /**
    * Once the editor has turned search off, the list is sorted again and rebuilt from the editor's
    * state. Both panels are repainted even when that rebuild fails. Here the failure is only
    * printed, not logged.
    */
   private void cancelSearch(BuildContext aContext)
      throws Exception
   {
      listPanel.getForm().getEditor().disableSearch((VoidCallBack & Serializable) () -> { 
         try
         {
            listPanel.getForm().getEditor().sort();
            listPanel.buildPanel();
         }
         catch(Exception e)
         {
            e.printStackTrace();
         }
         repaint();
         listPanel.repaint();
      });
   }
   
   /**
    * The token must be stored before filter runs so that filter uses it. After filtering, rows are
    * sorted and the list rebuilt. This panel is repainted too, so build switches to the cancel and
    * edit buttons.
    */
   private void validateSearch(BuildContext aContext, String aSearchToken)
      throws Exception
   {
      listPanel.getForm().getEditor().setSearchToken(aSearchToken);
      listPanel.getForm().getEditor().filter((VoidCallBack & Serializable) () -> { 
         try
         {
            listPanel.getForm().getEditor().sort();
            listPanel.buildPanel();
         }
         catch(Exception e)
         {
            e.printStackTrace();
            logger.severe(e.getMessage());
         }
         repaint();
         listPanel.repaint();
      });
   }
   
   /**
    * Buttons are created anew on every build from the current enabled flag. The click context is
    * cast to BuildContext for the action methods. Any failure is shown as a text widget holding
    * the exception message.
    */
   @Override
   public Widget build(BuildContext context) 
   {
      try
      {
         if (listPanel.getForm().getEditor().isSearchEnabled())
            return
               LayoutUtil.createRow(MainAxisAlignment.start, CrossAxisAlignment.start, new Widget[]
                  {
                     FlutterStage.getStage().getComponentProvider().buildInteractionWithLabel(
                        InteractionComponentType.BUTTON, null, ButtonKey.CANCEL, 
                        "Annuler recherche", 
                        (ClickProcessor & Serializable) aContext ->
                        {
                           cancelSearch((BuildContext) aContext);  
                        }
                     ).buildComponent("button-search-cancel", context),
                     FlutterStage.getStage().getComponentProvider().buildInteractionWithLabel(
                        InteractionComponentType.BUTTON, null, ButtonKey.EDIT, 
                        "Editer recherche", 
                        (ClickProcessor & Serializable) aContext ->
                        {
                           editSearch((BuildContext) aContext);  
                        }
                     ).buildComponent("button-search-edit", context)
                  }
               );
         else
            return
               LayoutUtil.createRow(MainAxisAlignment.start, CrossAxisAlignment.start, new Widget[]
                  {
                     FlutterStage.getStage().getComponentProvider().buildInteractionWithLabel(
                        InteractionComponentType.BUTTON, null, ButtonKey.SEARCH, 
                        "Chercher", 
                        (ClickProcessor & Serializable) aContext ->
                        {
                           enableSearch((BuildContext) aContext);  
                        }
                     ).buildComponent("button-search-enable", context)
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
