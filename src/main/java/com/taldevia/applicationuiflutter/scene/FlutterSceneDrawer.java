/*
 * Builds the scene's side drawer from the interactions placed at PAGE_DRAWER, laid out vertically.
 * The interaction container is created once with the scene. Each build asks it for widgets, puts a
 * spacer first and shows them in a padded, bordered list inside a Material drawer. The scene
 * attaches the drawer only when isDrawerEnabled is true.
 */
package com.taldevia.applicationuiflutter.scene;

import com.taldevia.applicationui.component.orientation.UIOrientation;
import com.taldevia.applicationui.scene.SceneDrawer;
import com.taldevia.applicationuiflutter.LayoutUtil;
import com.taldevia.applicationuiflutter.component.container.InteractionComponentListContainer;
import com.taldevia.applicationuiflutter.component.text.FlutterText;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.flutter.libraries.material.Drawer;
import com.taldevia.flutter.libraries.painting.EdgeInsetsFactory;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Container;
import com.taldevia.flutter.libraries.widgets.ListView;
import com.taldevia.flutter.libraries.widgets.SizedBox;
import com.taldevia.flutter.libraries.widgets.State;
import com.taldevia.flutter.libraries.widgets.StatefulWidget;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.flutter.taldevia.util.JavaToDart;

import java.util.List;

public class FlutterSceneDrawer extends StatefulWidget implements SceneDrawer<Widget> {

    /*
     * Members
     */
    private final FlutterScene scene;
    private final InteractionComponentListContainer interactions;

    /*
     * Constructor and builder
     */
    public FlutterSceneDrawer(FlutterScene aScene) throws Exception {
        scene = aScene;
        // Built once per drawer from the scene under the name interactions; every later build
        // reuses this container.
        interactions = FlutterStage.getStage().getComponentProvider().buildInteractionListContainerFromScene("interactions", scene, UIOrientation.VERTICAL, InteractionPosition.PAGE_DRAWER);
    }

    @Override
    public FlutterSceneDrawerState createState() {
        return new FlutterSceneDrawerState();
    }

    public boolean isDrawerEnabled() {
        // True exactly when the scene processor's interaction provider has the drawer position;
        // the drawer's own widgets are not consulted.
        return scene.getViewProcessor().getInteractionProvider().hasPosition(InteractionPosition.PAGE_DRAWER);
    }

    public FlutterScene getScene() {
        return scene;
    }

    public class FlutterSceneDrawerState extends State<FlutterSceneDrawer> {

        /*
         * Accessors
         */
        public FlutterSceneDrawer getWidget() {
            return (FlutterSceneDrawer) this.widget;
        }

        public FlutterSceneDrawerState() {
            super();
        }

        public Widget build(BuildContext context) {
            try {
                List<Widget> interactionWidgets = getWidget().interactions.getInteractionWidgets(context);
                // Inserts a box of app-bar height at index 0, pushing the first interaction that
                // far down the list. An empty interaction list still yields a drawer holding only
                // this spacer.
                interactionWidgets.add(0, new SizedBox(SizedBox.SizedBoxCreateParams.instance()
                    .height(Double.valueOf(LayoutUtil.getAppBarHeight()))
                ));
                return new Container(
                    Container.ContainerCreateParams.instance()
                        .child(new Drawer(
                            Drawer.DrawerCreateParams.instance()
                                .child(LayoutUtil.createBordered(
                                    new ListView(ListView.ListViewCreateParams.instance()
                                        .padding(EdgeInsetsFactory.all(5.0))
                                        .children(JavaToDart.toList(interactionWidgets))),
                                    LayoutUtil.getMainColor(),
                                    1,
                                    0
                                ))
                        ))
                );
            } catch(Exception e) {
                // Any failure while building shows the exception message in place of the drawer.
                e.printStackTrace();
                return new FlutterText(e.getMessage());
            }

        }

    }
}
