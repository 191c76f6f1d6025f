/*
 * Adds a delete button at the top of a delete entity view. A click asks the view's editor to
 * delete and hands it a callback that moves the view back. An exception from going back is printed
 * and logged as severe, not propagated to the click handler.
 */
package com.taldevia.applicationuiflutter.button;

import com.taldevia.applicationui.component.event.click.ClickProcessor;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.entity.action.existing.delete.IDeleteEntityView;
import com.taldevia.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.lang.callback.VoidCallBack;
import com.taldevia.util.Util;

import java.io.Serializable;
import java.util.logging.Logger;

public class DeleteButtonManager {
    /**
     * This logger is shared by every delete handler built here and is used only to report failures
     * when leaving the view after a delete.
     */
    private static final Logger logger = Util.getLogger(DeleteButtonManager.class.getName());

    public static void addDeleteButton(IDeleteEntityView aForm) throws Exception {
        aForm.addInteraction(FlutterStage.getStage().getComponentProvider().buildInteraction(InteractionComponentType.BUTTON,
        InteractionPosition.FORM_TOP,
                                            ButtonKey.DELETE,
                                            (ClickProcessor&Serializable)context -> {
                                                    BuildContext aContext = (BuildContext) context;
                                                    // The back step sits inside the callback, so
                                                    // navigation waits until the editor invokes it
                                                    // rather than running as soon as delete returns.
                                                    aForm.getEditor().delete((VoidCallBack&Serializable) () -> {
                                                        try {
                                                            aForm.back(aContext);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                            logger.severe(e.getMessage());
                                                        }
                                                    });
                                                })
        );
    }
}
