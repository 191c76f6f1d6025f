/*
 * Builds the scene's bottom navigation bar from the interactions placed at PAGE_FOOTER, laid out
 * horizontally. The container is created once with the scene. Each build wraps every interaction
 * widget, in the container's order, as the icon of one bar item with no label. The scene passes
 * this footer to its Scaffold only when the footer position is present.
 */
package com.taldevia.applicationuiflutter.scene;

import com.taldevia.applicationui.component.orientation.UIOrientation;
import com.taldevia.applicationui.scene.SceneFooter;
import com.taldevia.applicationuiflutter.component.container.InteractionComponentListContainer;
import com.taldevia.applicationuiflutter.component.text.FlutterText;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.flutter.libraries.material.BottomNavigationBar;
import com.taldevia.flutter.libraries.widgets.BottomNavigationBarItem;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.State;
import com.taldevia.flutter.libraries.widgets.StatefulWidget;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.flutter.taldevia.util.JavaToDart;
import com.taldevia.util.collection.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class FlutterSceneFooter extends StatefulWidget implements SceneFooter<Widget> {

    /*
     * Members
     */
    private final FlutterScene scene;
    private final InteractionComponentListContainer interactions;

    /*
     * Constructor and builder
     */
    public FlutterSceneFooter(FlutterScene aScene) throws Exception {
        this.scene = aScene;
        // Created once; the scene's decision to show the footer uses the processor's interaction
        // provider, not this container.
        interactions = FlutterStage.getStage().getComponentProvider().buildInteractionListContainerFromScene("interactions", scene, UIOrientation.HORIZONTAL, InteractionPosition.PAGE_FOOTER);
    }

    @Override
    public FlutterSceneFooterState createState() {
        return new FlutterSceneFooterState();
    }

    public class FlutterSceneFooterState extends State<FlutterSceneFooter> {

        /*
         * Accessors
         */
        public FlutterSceneFooter getWidget() {
            return (FlutterSceneFooter) this.widget;
        }

        public FlutterSceneFooterState() {
            super();
        }

        /*
         * Build method
         */
        public Widget build(BuildContext context) {
            try {
                List<BottomNavigationBarItem> items = new ArrayList<>();
                List<Widget> interactionWidgets = getWidget().interactions.getInteractionWidgets(context);
                BottomNavigationBarItem item;
                // A null or empty widget list gives a bar with no items rather than failing here,
                // while three widgets give three items in the same order.
                if(! CollectionUtil.isEmptyOrNull(interactionWidgets)) {
                    for(Widget interactionWidget : interactionWidgets) {
                        item = new BottomNavigationBarItem(
                            BottomNavigationBarItem.BottomNavigationBarItemCreateParams.instance()
                                .icon(interactionWidget)
                        );
                        items.add(item);
                    }
                }
                // Items are converted to a Dart list for the bar; no tap handler or current index
                // is set here.
                return new BottomNavigationBar(
                    BottomNavigationBar.BottomNavigationBarCreateParams.instance()
                        .items(JavaToDart.toList(items))
                );
            } catch(Exception e) {
                // Any failure shows the exception message instead of the bar.
                e.printStackTrace();
                return new FlutterText(e.getMessage());
            }

        }

    }

    public FlutterScene getScene() {
        return scene;
    }

}
