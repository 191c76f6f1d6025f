/*
 * A panel that shows one frontend entity as its display title beside or above the entity's action
 * strip. The constructor looks up the entity's model descriptor by name and creates the action
 * magnet once. Each build asks the stage's component provider for a title, wraps it in an
 * Expanded, and follows it with the reused action magnet. Horizontal orientation gives a row and
 * any other a column; a failure during build shows the exception message as text.
 */
package com.taldevia.applicationuiflutter.component.magnet;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationfrontend.model.FrontEndModel;
import com.taldevia.applicationfrontend.model.entity.FrontEndModelEntity;
import com.taldevia.applicationui.component.orientation.UIOrientation;
import com.taldevia.applicationuiflutter.LayoutUtil;
import com.taldevia.applicationuiflutter.component.panel.FlutterPanel;
import com.taldevia.applicationuiflutter.component.text.FlutterText;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.IFlutterView;
import com.taldevia.flutter.libraries.rendering.CrossAxisAlignment;
import com.taldevia.flutter.libraries.rendering.MainAxisAlignment;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Expanded;
import com.taldevia.flutter.libraries.widgets.Widget;

public class MagnetView extends FlutterPanel {
  private final IFlutterView form;
  private final FrontendEntity entity;
  private final FrontEndModelEntity descriptorEntity;
  private final UIOrientation orientation;
  private final UIOrientation actionOrientation;
  private final ActionMagnet actionMagnet;

  public MagnetView(
      IFlutterView aForm,
      FrontendEntity anEntity,
      UIOrientation anOrientation,
      UIOrientation anActionOrientation)
      throws Exception {
    form = aForm;
    entity = anEntity;
    // Looked up once here by entity name, so later builds do not consult the model again.
    descriptorEntity = FrontEndModel.getInstance().getEntity(entity.getEntityName());
    orientation = anOrientation;
    actionOrientation = anActionOrientation;

    // The action orientation is independent of the outer one. For example, a horizontal row can
    // hold a title and a vertical column of actions.
    actionMagnet = new ActionMagnet(form, entity, actionOrientation);
  }

  public FrontendEntity getEntity() {
    return entity;
  }

  public FrontEndModelEntity getDescriptorEntity() {
    return descriptorEntity;
  }

  public ActionMagnet getActionMagnet() {
    return actionMagnet;
  }

  @Override
  public Widget build(BuildContext context) {
    try {
      // The title's Expanded is the only flexible child, so flex 10 lets it take all main-axis
      // space left after the action magnet, and the actual value of 10 does not matter. The
      // display text is computed again on every build, so it follows the entity's current values.
      if (orientation == UIOrientation.HORIZONTAL) {
        return LayoutUtil.createRow(
            MainAxisAlignment.start,
            CrossAxisAlignment.center,
            new Widget[]{new Expanded(
                    Expanded.ExpandedCreateParams.instance()
                        .flex(10)
                        .child(
                            FlutterStage.getStage()
                                .getComponentProvider()
                                .buildTitle("data", descriptorEntity.display(entity)))),
            actionMagnet});
      } else {
        // The same structure as the row branch. In a column the Expanded title grows vertically,
        // taking the height left after the action magnet.
        return LayoutUtil.createColumn(
            MainAxisAlignment.start, CrossAxisAlignment.center,
                new Widget[]{new Expanded(
                        Expanded.ExpandedCreateParams.instance()
                                .flex(10)
                                .child(
                                        FlutterStage.getStage()
                                                .getComponentProvider()
                                                .buildTitle("data", descriptorEntity.display(entity)))),
            actionMagnet});
      }
    } catch (Exception e) {
      e.printStackTrace();
      return new FlutterText(e.getMessage());
    }
  }
}
