/*
 * Puts an add button at the top of an entity list view, labelled with a create view type for the
 * list's entity. On click, the handler checks the list's editor. If it is a child list processor,
 * it navigates to creating a child item under a parent entity. Otherwise it navigates to the plain
 * create view for the entity.
 */
package com.taldevia.applicationuiflutter.button;

import com.taldevia.applicationui.component.event.click.ClickProcessor;
import com.taldevia.applicationuiflutter.processor.entity.action.list.ChildListProcessor;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.entity.action.list.IEntityListView;
import com.taldevia.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.applicationworkflow.interaction.transition.entity.EntityViewType;
import com.taldevia.flutter.libraries.widgets.BuildContext;

import java.io.Serializable;

public class AddButtonManager {
    /**
     * The entity name for the label is read once, when the button is built. The editor is fetched
     * again from aForm on every click.
     */
    public static void addAddButton(IEntityListView aForm) throws Exception {
        aForm.addInteraction(FlutterStage.getStage().getComponentProvider().buildInteractionWithLabel(InteractionComponentType.BUTTON,
        InteractionPosition.FORM_TOP,
                                            ButtonKey.ADD,
                EntityViewType.create(aForm.getEditor().getEntityName()),
                                            (ClickProcessor&Serializable)context -> {
                                                    // The click processor receives an untyped context,
                                                    // so this cast throws ClassCastException if anything
                                                    // other than a BuildContext is passed in.
                                                    BuildContext aContext = (BuildContext) context;
                                                    // The intersection cast with Serializable makes the
                                                    // lambda serializable, and serializing it also
                                                    // serializes the captured aForm.
                                                    if (aForm.getEditor() instanceof ChildListProcessor) {
                                                        ChildListProcessor aChildListProcessor = (ChildListProcessor) aForm.getEditor();
                                                        // The parent entity name, parent id and child field
                                                        // name are read from the processor at click time and
                                                        // passed straight to the navigator.
                                                        aForm.getViewNavigator().navigateToCreateChildItem(aContext, aChildListProcessor.getParentEntityName(), aChildListProcessor.getParentEntityId(), aChildListProcessor.getChildFieldName());
                                                    } else {
                                                        aForm.getViewNavigator().navigateToCreate(aContext, aForm.getEditor().getEntityName());
                                                    }
                                                }));
    }
}
