/*
 * Builds the scene's menu area from the interactions placed at PAGE_MENU. The container is created
 * once with the scene, and each build lays its widgets out in a column aligned to the start and
 * centered across. The scene puts this menu above its center only when isMenuEnabled reports the
 * menu position.
 */
package com.taldevia.applicationuiflutter.scene;

import com.taldevia.applicationui.component.orientation.UIOrientation;
import com.taldevia.applicationui.scene.SceneMenu;
import com.taldevia.applicationuiflutter.LayoutUtil;
import com.taldevia.applicationuiflutter.component.container.InteractionComponentListContainer;
import com.taldevia.applicationuiflutter.component.text.FlutterText;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.flutter.libraries.rendering.CrossAxisAlignment;
import com.taldevia.flutter.libraries.rendering.MainAxisAlignment;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.State;
import com.taldevia.flutter.libraries.widgets.StatefulWidget;
import com.taldevia.flutter.libraries.widgets.Widget;

import java.util.List;

public class FlutterSceneMenu extends StatefulWidget implements SceneMenu<Widget> {

    /*
     * Members
     */
    private final FlutterScene scene;
    private final InteractionComponentListContainer interactions;

    /*
     * Constructor and builder
     */
    public FlutterSceneMenu(FlutterScene aScene) throws Exception {
        scene = aScene;
        // Built once under the name interactions with horizontal orientation; the column layout in
        // build is chosen independently of that orientation.
        interactions = FlutterStage.getStage().getComponentProvider().buildInteractionListContainerFromScene("interactions", scene, UIOrientation.HORIZONTAL, InteractionPosition.PAGE_MENU);
    }

    @Override
    public FlutterSceneMenuState createState() {
        return new FlutterSceneMenuState();
    }

    public class FlutterSceneMenuState extends State<FlutterSceneMenu> {

        /*
         * Accessors
         */
        public FlutterSceneMenu getWidget() {
            return (FlutterSceneMenu) this.widget;
        }

        public FlutterSceneMenuState() {
            super();
        }

        /*
         * Build method
         */
        public Widget build(BuildContext context) {
            try {

                // The widgets are fetched from the container with this build's context.
                List<Widget> interactionWidgets = getWidget().interactions.getInteractionWidgets(context);

                return LayoutUtil.createColumn(
                    MainAxisAlignment.start,
                    CrossAxisAlignment.center,
                    interactionWidgets
                );
            } catch(Exception e) {
                // Any failure shows the exception message in place of the menu.
                e.printStackTrace();
                return new FlutterText(e.getMessage());
            }

        }

    }

    /**
     * True exactly when the processor's interaction provider has the menu position, whatever
     * widgets this menu itself holds.
     */
    public boolean isMenuEnabled() {
        return scene.getViewProcessor().getInteractionProvider().hasPosition(InteractionPosition.PAGE_MENU);
    }

    public FlutterScene getScene() {
        return scene;
    }

}
