/*
 * Produces the scene's app bar. Each buildComponent call makes an AppBar with no elevation; its
 * title column shows the application name with the running environment in parentheses, above the
 * application description. Its actions are the PAGE_HEADER interactions. Because this is a plain
 * object, not a widget, the scene calls buildComponent on every build. loadSceneMenus copies the
 * scene's header menus into the processor's interaction provider.
 */
package com.taldevia.applicationuiflutter.scene;

import com.taldevia.applicationui.component.orientation.UIOrientation;
import com.taldevia.applicationui.scene.SceneHeader;
import com.taldevia.applicationuiflutter.LayoutUtil;
import com.taldevia.applicationuiflutter.RunningEnv;
import com.taldevia.applicationuiflutter.component.container.InteractionComponentListContainer;
import com.taldevia.applicationuiflutter.component.menu.FlutterMenu;
import com.taldevia.applicationuiflutter.component.text.FlutterText;
import com.taldevia.applicationuiflutter.component.title.FlutterTitle;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.IFlutterView;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.flutter.libraries.material.AppBar;
import com.taldevia.flutter.libraries.rendering.CrossAxisAlignment;
import com.taldevia.flutter.libraries.rendering.MainAxisAlignment;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.flutter.taldevia.util.JavaToDart;

public class FlutterSceneHeader implements SceneHeader<Widget> {

    /*
     * Consts
     */
    public static final String PAGE_IDENTIFIER_WELCOME = "page.message.welcome";

    /*
     * Members
     */
    final private FlutterScene scene;
    final private InteractionComponentListContainer interactions;

    /*
     * Constructors and builders
     */
    public FlutterSceneHeader(FlutterScene aScene) throws Exception {
        scene = aScene;

        // Built once in the constructor; by then the scene already holds its filled header menu
        // list.
        interactions = FlutterStage.getStage().getComponentProvider().buildInteractionListContainerFromScene("interactions", scene, UIOrientation.HORIZONTAL, InteractionPosition.PAGE_HEADER);
    }

    /*
     * Build method
     */
    public AppBar buildComponent(BuildContext context) throws Exception {

        // For an application named Demo running in test, the first line reads Demo(test), with no
        // space before the parenthesis.
        Widget title = LayoutUtil.createColumn(
            MainAxisAlignment.center,
            CrossAxisAlignment.start,
            new Widget[] {
                new FlutterTitle(
                    FlutterStage.getStage().getApplicationName() + "(" + RunningEnv.getRunningEnv() + ")"
                ),
                new FlutterText(FlutterStage.getStage().getApplicationDescription())
            }
        );

        // An elevation of 0 removes the app bar's shadow; the interaction widgets are fetched
        // again on each call.
        return new AppBar(
            AppBar.AppBarCreateParams.instance()
                .elevation(0.0)
                .title(title)
                .actions(JavaToDart.toList(interactions.getInteractionWidgets(context)))
        );
    }

    /*
     * Accessors
     */
    public FlutterScene getScene() {
        return scene;
    }

    /*
     * Methods
     */
    public void loadSceneMenus(IFlutterView aView) throws Exception {
        // The view argument is not used. The menus come from the scene's header menu list, chosen
        // at scene construction by login state, and each is added as an interaction.
        for(FlutterMenu aMenu : scene.getHeaderMenuList().getMenuList()) {
            scene.getViewProcessor().getInteractionProvider().addInteraction(aMenu);
        }
    }

    public void loadViewMenus(IFlutterView aView) throws Exception {
    }
}
