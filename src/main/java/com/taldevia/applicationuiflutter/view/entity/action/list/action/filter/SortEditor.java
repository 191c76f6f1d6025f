/*
 * Toolbar panel for sorting a list by one field in either direction. Whether the panel is open is
 * kept in a local flag, not in the editor, so each new instance starts closed. When open, it shows
 * a close button, a field dropdown and a direction dropdown. Picking a field calls the form's
 * sort. Picking a direction calls the editor's sort with the current field. Both choices then
 * rebuild and repaint the list.
 */
package com.taldevia.applicationuiflutter.view.entity.action.list.action.filter;

import com.taldevia.applicationfrontend.model.FrontEndModel;
import com.taldevia.applicationui.component.event.click.ClickProcessor;
import com.taldevia.applicationui.component.select.value.DefaultChoiceDisplayer;
import com.taldevia.applicationui.component.select.value.IChoiceDisplayer;
import com.taldevia.applicationui.component.select.value.IChoiceFilter;
import com.taldevia.applicationui.component.select.value.IChoiceProvider;
import com.taldevia.applicationuiflutter.LayoutUtil;
import com.taldevia.applicationuiflutter.component.panel.FlutterPanelStateful;
import com.taldevia.applicationuiflutter.component.text.FlutterText;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.entity.action.list.AbstractListPanel;
import com.taldevia.applicationuiflutter.visualization.component.select.model.FlutterModel;
import com.taldevia.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.flutter.libraries.rendering.CrossAxisAlignment;
import com.taldevia.flutter.libraries.rendering.MainAxisAlignment;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Widget;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SortEditor extends FlutterPanelStateful
{
   private final AbstractListPanel listPanel;
   private final Widget buttonSortShow;
   private final Widget buttonSortHide;
   private final Widget fieldChoice;
   private final Widget ascendingChoice;
   /**
    * Read only by build. The show and hide buttons toggle it, and nothing outside this class sees
    * it.
    */
   private boolean enabled = false;
   
   public SortEditor(AbstractListPanel aListPanel)
      throws Exception
   {
      listPanel = aListPanel;
      buttonSortShow = 
         FlutterStage.getStage().getComponentProvider().buildInteractionWithLabel(
             InteractionComponentType.BUTTON, null, ButtonKey.SORT, 
                  "Trier", 
                  (ClickProcessor & Serializable) aContext ->
                  {
                     // The flag must change before the repaint, or build would still show the
                     // closed layout.
                     enabled = true;
                     enable((BuildContext) aContext);  
                  }
               ).buildComponent("button-sort-show", null);
      buttonSortHide = 
         FlutterStage.getStage().getComponentProvider().buildInteractionWithLabel(
                  InteractionComponentType.BUTTON, null, ButtonKey.SORT, 
                  "Fermer", 
                  (ClickProcessor & Serializable) aContext ->
                  {
                     enabled = false;
                     disable((BuildContext) aContext);  
                  }
               ).buildComponent("button-sort-hide", null);

      // The choice provider ignores its filter and rebuilds the list of choices on each call.
      // Labels come from the label provider in the session language, and keys are the raw field
      // names.
      fieldChoice =
         FlutterStage.getStage().getComponentProvider().buildDropDownChoiceSelector(
         "selector", 
         (IChoiceProvider & Serializable) (IChoiceFilter aFilter) ->
         { 
            // Copied into a new ArrayList so the insert below does not touch the list returned by
            // the model.
            List<String> aFieldNames =
               new ArrayList<String>(
                  FrontEndModel.getInstance()
                  .getModel().getVisibleFieldNames(listPanel.getForm().getEntityName()));
            // Prepended so it is always the first option: visible fields [name, price] become
            // [creationDate, name, price].
            aFieldNames.add(0, "creationDate");
            return aFieldNames;
         },
         null, 
         (IChoiceDisplayer) new DefaultChoiceDisplayer(
         null,
         null,
         aChoice ->
         FlutterStage.getStage().getLabelProvider().getFieldName(FlutterSession.getSession().getLanguage(), listPanel.getForm().getEntityName(), (String) aChoice),
         aChoice -> (String) aChoice
         ), 
         new FlutterModel<String>(
         () -> listPanel.getForm().getEditor().getSortedFieldName(),
         (aValue) ->
         { 
            // A null selection is ignored. Otherwise the form sorts by the chosen field, with null
            // as the first argument, and the list is rebuilt and repainted.
            if (aValue != null)
            {
               listPanel.getForm().sort(null, aValue);
               listPanel.buildPanel();
               listPanel.repaint();
            }
         }
         ),
         true
         );

      // Offers true then false. The key of each choice joins it with the current direction: true
      // while sorted descending gives "true_false", so the keys change whenever the direction
      // changes.
      ascendingChoice =
         FlutterStage.getStage().getComponentProvider().buildDropDownChoiceSelector(
         "selector", 
         (IChoiceProvider & Serializable) (IChoiceFilter aFilter) ->
         { 
            List<Boolean> values = 
               new ArrayList<Boolean>();
            values.add(true);
            values.add(false);
            return values;
         },
         null, 
         (IChoiceDisplayer) new DefaultChoiceDisplayer(
         null,
         null,
         aChoice ->
         {
            // true is shown as Ascending and false as Descending.
            if ((boolean) aChoice == true)
               return "Ascending";
            else
               return "Descending";
         },
         aChoice ->  aChoice + "_" + listPanel.getForm().getEditor().isSortedAscending()
         ), 
         new FlutterModel<Boolean>(
         () -> listPanel.getForm().getEditor().isSortedAscending(),
         (aValue) ->
         { 
            // The current sorted field is passed back unchanged, so only the direction changes. A
            // null value leaves the sort as it is.
            if (aValue != null)
            {
               listPanel.getForm().getEditor().sort(
                     listPanel.getForm().getEditor().getSortedFieldName(), 
                     aValue);
               listPanel.buildPanel();
               listPanel.repaint();
            }
         }
         ),
         true
         );

   }

   /**
    * Only this panel is repainted, because opening the editor does not change how the list is
    * sorted.
    */
   private void enable(BuildContext aContext)
   { 
      repaint() ; 
   }
   
   /**
    * As with enable, closing repaints only this panel and leaves the list's order untouched.
    */
   private void disable(BuildContext aContext)
   { 
      repaint(); 
   }

   
   @Override
   public Widget build(BuildContext context) 
   {
      try
      {
         // Open shows hide, field and direction. Closed shows only the sort button.
         if (enabled == true)
           return
               LayoutUtil.createRow(MainAxisAlignment.start, CrossAxisAlignment.start, new Widget[]
                  {
                     buttonSortHide, fieldChoice, ascendingChoice
                  }
               );
         else
         return
            LayoutUtil.createRow(MainAxisAlignment.start, CrossAxisAlignment.start, new Widget[]
               {
                  buttonSortShow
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
