/*
 * Builds edit buttons for entity views. One method gives a display view an edit button that calls
 * the view's own edit. The other scans the visible fields of a list view's entity. For each
 * distinct foreign relation to a different entity, it adds an edit button labelled with that
 * entity's list view type that opens its list.
 */
package com.taldevia.applicationuiflutter.button;

import com.taldevia.applicationfrontend.model.FrontEndModel;
import com.taldevia.applicationfrontend.model.field.FrontEndModelField;
import com.taldevia.applicationmodel.model.field.ModelFieldChecker;
import com.taldevia.applicationmodel.model.field.relation.foreign.ModelFieldRelationForeign;
import com.taldevia.applicationui.component.event.click.ClickProcessor;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.entity.action.existing.display.IDisplayEntityView;
import com.taldevia.applicationuiflutter.view.entity.action.list.IEntityListView;
import com.taldevia.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.applicationworkflow.interaction.transition.entity.EntityViewType;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.util.collection.CollectionUtil;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;

public class EditButtonManager {
    public static void addEditButton(IDisplayEntityView aForm) throws Exception {
        aForm.addInteraction(FlutterStage.getStage().getComponentProvider().buildInteraction(InteractionComponentType.BUTTON,
        InteractionPosition.FORM_TOP,
                                            ButtonKey.EDIT, (ClickProcessor&Serializable) context -> aForm.edit((BuildContext) context)));
    }


    public static void addForeignEditButton(IEntityListView aForm) throws Exception {
        // Holds foreign entity names that already have a button, so two fields pointing at the
        // same entity yield one button. For example, fields owner and approver that both reference
        // User produce a single User button.
        HashSet<String> aNameList = new HashSet<>();
        List<String> aFieldNameList = FrontEndModel.getInstance().getModel().getVisibleFieldNames(aForm.getEditor().getEntityName());
        // A null or empty field list adds no buttons at all.
        if (CollectionUtil.isEmptyOrNull(aFieldNameList) == false) {

            for (String aFieldName : aFieldNameList) {
                // The field is looked up again by entity and name. A name with no front end field
                // gives null, which the check below skips.
                FrontEndModelField aField = FrontEndModel.getInstance().getField(aForm.getEditor().getEntityName(), aFieldName);
                // The cast to ModelFieldRelationForeign relies on both checks passing, so they
                // must run before it.
                if (aField != null && ModelFieldChecker.isFieldRelation(aField.getField()) && ModelFieldChecker.isFieldForeign(aField.getField())) {
                    ModelFieldRelationForeign aFieldForeign = (ModelFieldRelationForeign) aField.getField();
                    String aForeignEntityName = aFieldForeign.getDestinationEntity().getName();
                    // A foreign relation back to the list's own entity is skipped, so a self
                    // reference adds no button.
                    if (aForeignEntityName.equals(aForm.getEditor().getEntityName()) == false) {
                        if (aNameList.contains(aForeignEntityName) == false) {
                            aNameList.add(aForeignEntityName);
                            // Buttons are added in the order of the visible field list, and all of
                            // them use the EDIT key at the form top.
                            aForm.addInteraction(FlutterStage.getStage().getComponentProvider().buildInteractionWithLabel(InteractionComponentType.BUTTON,
                                                                InteractionPosition.FORM_TOP,
                                                                        ButtonKey.EDIT,
                                    EntityViewType.list(aForeignEntityName),
                                                                ((ClickProcessor&Serializable) context -> {

                                                                        // Each lambda captures its own iteration's
                                                                        // aForeignEntityName, so each button opens the list
                                                                        // of the entity it is labelled with.
                                                                        aForm.getViewNavigator().navigateToList((BuildContext) context, aForeignEntityName);
                                                            })));
                        }
                    }
                }
            }

        }

    }
}
