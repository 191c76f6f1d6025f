/*
 * Adds a reload button at the top of an entity list view. A click passes the context, cast to
 * BuildContext, to the view's refresh.
 */
package com.taldevia.applicationuiflutter.button;

import com.taldevia.applicationui.component.event.click.ClickProcessor;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.entity.action.list.IEntityListView;
import com.taldevia.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.flutter.libraries.widgets.BuildContext;

import java.io.Serializable;

public class ReloadButtonManager {

    /**
     * The handler keeps a reference to aForm, and the Serializable intersection cast means
     * serializing the handler also serializes that form.
     */
    public static void addReloadButton(IEntityListView aForm) throws Exception {
        aForm.addInteraction(FlutterStage.getStage().getComponentProvider().buildInteraction(InteractionComponentType.BUTTON,
        InteractionPosition.FORM_TOP,
                                            ButtonKey.RELOAD, (ClickProcessor&Serializable) context -> aForm.refresh((BuildContext) context)));
    }
}
