/*
 * Supplies the middle area of a scene: its state's build returns the scene's view processor, so
 * the processor itself is the widget shown under the header. The scene uses it as the body, below
 * the menu when the menu is enabled.
 */
package com.taldevia.applicationuiflutter.scene;

import com.taldevia.applicationui.scene.SceneCenter;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.State;
import com.taldevia.flutter.libraries.widgets.StatefulWidget;
import com.taldevia.flutter.libraries.widgets.Widget;

public class FlutterSceneCenter extends StatefulWidget implements SceneCenter<Widget> {

    private final FlutterScene scene;

    public FlutterSceneCenter(FlutterScene aScene) throws Exception {
        this.scene = aScene;
    }

    @Override
    public FlutterSceneCenterState createState() {
        return new FlutterSceneCenterState();
    }

    public FlutterScene getScene() {
        return scene;
    }

    public class FlutterSceneCenterState extends State<FlutterSceneCenter> {

        public FlutterSceneCenter getWidget() {
            return (FlutterSceneCenter) this.widget;
        }

        public FlutterSceneCenterState() {
            super();
        }

        /*
        * Build method
        */
        public Widget build(BuildContext context) {
            // Returns the same processor object on every build; the center adds no layout of its
            // own.
            return getWidget().scene.getViewProcessor();
        }
    }
}
