/*
 * A panel that builds the action strip for one frontend entity. It first adds the data
 * interactions the view provides for the entity's name and id, then adds one combined component
 * for the workflow transitions filtered to existing entities. The widgets go in a row when the
 * orientation is horizontal and in a column otherwise. Both lists are rebuilt on every build, and
 * any exception replaces the whole strip with a text widget showing the exception message.
 */
package com.taldevia.applicationuiflutter.component.magnet;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationui.component.orientation.UIOrientation;
import com.taldevia.applicationui.interaction.IUIInteraction;
import com.taldevia.applicationuiflutter.LayoutUtil;
import com.taldevia.applicationuiflutter.component.panel.FlutterPanel;
import com.taldevia.applicationuiflutter.component.text.FlutterText;
import com.taldevia.applicationuiflutter.interaction.IFlutterInteraction;
import com.taldevia.applicationuiflutter.view.IFlutterView;
import com.taldevia.applicationworkflow.interaction.transition.WorkflowTransition;
import com.taldevia.flutter.libraries.rendering.CrossAxisAlignment;
import com.taldevia.flutter.libraries.rendering.MainAxisAlignment;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.util.collection.CollectionUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ActionMagnet extends FlutterPanel {
  private final IFlutterView form;
  private final FrontendEntity object;
  private final UIOrientation orientation;

  public ActionMagnet(IFlutterView aForm, FrontendEntity anObject, UIOrientation anOrientation)
      throws Exception {
    form = aForm;
    object = anObject;
    orientation = anOrientation;
  }

  public final FrontendEntity getObject() {
    return object;
  }

  public final IFlutterView getForm() {
    return form;
  }

  @Override
  public Widget build(BuildContext context) {
    try {
      List<Widget> aWidgets = new ArrayList<>();

      // A null or empty list adds nothing. Each interaction is built with the same "interaction"
      // key and keeps the order the view returned.
      List<? extends IUIInteraction<Widget, BuildContext>> aDataInteractionList =
          form.getDataInteractionList(object.getEntityName(), object.getEntityId());
      if (!CollectionUtil.isEmptyOrNull(aDataInteractionList)) {
        for (IUIInteraction<Widget, BuildContext> anInteraction : aDataInteractionList) {
          aWidgets.add(anInteraction.buildComponent("interaction", context));
        }
      }

      Collection<WorkflowTransition> aTransitions =
          form.getProcessor().getTransitions(WorkflowTransition.EXISTING_ENTITY_TRANSITIONFILTER);
      // The supplier returns this panel's entity each time it is called, so every transition
      // interaction acts on that entity.
      List<IFlutterInteraction> anInteractions =
          form.getProcessor().buildTransitionInteractionsWithProvider(aTransitions, () -> object);
      Widget aTransitionsComponent =
          form.getProcessor()
              .buildInteractionsComponent("interaction", context, orientation, anInteractions);
      // The transitions component always comes last, after any data interaction widgets.
      aWidgets.add(aTransitionsComponent);

      if (orientation == UIOrientation.HORIZONTAL) {
        return LayoutUtil.createRow(
            MainAxisAlignment.start, CrossAxisAlignment.center, aWidgets);
      } else {
        return LayoutUtil.createColumn(
                MainAxisAlignment.start, CrossAxisAlignment.center, aWidgets);
      }
    } catch (Exception e) {
      e.printStackTrace();
      return new FlutterText(e.getMessage());
    }
  }
}
