/*
 * Dialog body with a single string input bound to a local copy of the search token. The copy
 * starts from the editor's current token, so editing an existing search shows its previous text.
 * Typing changes only this copy. The editor is left alone until the caller reads getSearchToken
 * and applies it.
 */
package com.taldevia.applicationuiflutter.view.entity.action.list.action.filter;

import com.taldevia.applicationuiflutter.LayoutUtil;
import com.taldevia.applicationuiflutter.component.panel.FlutterPanelStateful;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.entity.action.list.AbstractListPanel;
import com.taldevia.applicationuiflutter.visualization.component.select.model.FlutterModel;
import com.taldevia.flutter.libraries.rendering.CrossAxisAlignment;
import com.taldevia.flutter.libraries.rendering.MainAxisAlignment;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.util.Util;

import java.util.logging.Logger;

public class SearchEditorDialog extends FlutterPanelStateful
{
   public static final Logger logger = Util.getLogger(SearchEditorDialog.class.getName());
   private final AbstractListPanel listPanel;
   /**
    * Built once in the constructor and returned by every build, so the input keeps the same model
    * across repaints.
    */
   private final Widget inputSearch;
   /**
    * The constructor overwrites this with the editor's token, and the model setter overwrites it
    * on each edit.
    */
   private String searchToken = null;
   
   public SearchEditorDialog(AbstractListPanel aListPanel) 
      throws Exception
   {  
      listPanel = aListPanel;
      searchToken = listPanel.getForm().getEditor().getSearchToken();
      // The model's getter and setter read and write searchToken directly, which binds the input
      // to that field.
      inputSearch =
         LayoutUtil.createEdit(
            FlutterStage.getStage().getComponentProvider().buildEditString("search-input",
               new FlutterModel<String>(
               () -> searchToken,
               (aValue) ->
               {
                  try
                  {
                     searchToken = aValue;
                  }
                  catch(Exception e)
                  {
                     e.printStackTrace();
                     logger.severe(e.getMessage());
                  }
               }
               ),
               30));
   }
   
   /**
    * Returns the last typed value, or the editor's token from construction time if the user typed
    * nothing.
    */
   public String getSearchToken()
   { 
      return searchToken; 
   }
   
   @Override
   public Widget build(BuildContext context)
   {
         return  LayoutUtil.createRow(MainAxisAlignment.start, CrossAxisAlignment.start, new Widget[]
            {
               inputSearch
            }
         );

   }
}
