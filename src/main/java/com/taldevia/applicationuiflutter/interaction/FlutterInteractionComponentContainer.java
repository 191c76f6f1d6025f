/*
 * Wraps a prebuilt widget as an interaction so it can sit in interaction lists at a given
 * position. buildComponent returns that widget unchanged, and the link, button and image-button
 * forms all return null.
 */
package com.taldevia.applicationuiflutter.interaction;

import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Widget;

public class FlutterInteractionComponentContainer extends FlutterInteraction {

    private final Widget component;

    public FlutterInteractionComponentContainer(InteractionPosition aPosition, Widget aComponent) {
        // Has no component type or click processor; NO_IMAGE is the key and the position is kept
        // for placement.
        super(null, aPosition, ButtonKey.NO_IMAGE, null);
        component = aComponent;
    }

    /**
     * Returns the same widget instance on every call, whatever id or click data is passed.
     */
    @Override
    public Widget buildComponent(String aComponentId, BuildContext aClickData) throws Exception {
        return component;
    }

    @Override
    public Widget buildAsButton(String aComponentId, BuildContext aClickData) {
        return null;
    }

    @Override
    public Widget buildAsImageButton(String aComponentId, BuildContext aClickData) {
        return null;
    }

    @Override
    public Widget buildAsLink(String aComponentId, BuildContext aClickData) {
        return null;
    }
}
