/*
 * Edits a foreign-key field, stored as an Integer entity id, as a drop-down of the entities it can
 * point to. build asks the Model singleton for the destination entity name and starts an
 * asynchronous getAllOrFacade load through the session's data manager, wrapped in a FutureBuilder.
 * Until the future is done, a centered progress indicator is shown. Once done, the loaded entities
 * become the choices, and the model maps between the stored id and the matching entity.
 */
package com.taldevia.applicationuiflutter.component.field;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationmodel.model.Model;
import com.taldevia.applicationui.component.model.ObjectLambdaModel;
import com.taldevia.applicationui.component.select.value.IChoiceDisplayer;
import com.taldevia.applicationui.component.select.value.IChoiceProvider;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.IFlutterView;
import com.taldevia.applicationuiflutter.visualization.component.select.value.DefaultEntityChoiceDisplayer;
import com.taldevia.flutter.libraries.material.CircularProgressIndicator;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Center;
import com.taldevia.flutter.libraries.widgets.ConnectionState;
import com.taldevia.flutter.libraries.widgets.FutureBuilder;
import com.taldevia.flutter.libraries.widgets.Text;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.exception.DartException;
import com.taldevia.lang.flutter.taldevia.util.JavaToDart;
import com.taldevia.util.collection.CollectionUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.TreeMap;

public class FieldEditValueViewForeign extends FieldEditValueView {
	
	public FieldEditValueViewForeign(IFlutterView aView, FrontendEntity anEntity, String aFieldName) throws Exception {
        super(aView, anEntity, aFieldName);
    }

    @Override
    public Widget build(BuildContext context) {
        try {
            // The future expression is evaluated inside build, so every build call starts a new
            // load.
            return new FutureBuilder(
                    FutureBuilder.FutureBuilderCreateParams.instance()
                            .future(JavaToDart.toFuture(FlutterSession.getSession().getDataManager().getAllOrFacade(Model.getInstance().getDestinationEntityName(getEntity().getEntityName(), getModelField().getField().getName())).getFuture()))
                            .builder((aContext, snapshot) -> {
                                // Every connection state other than done falls through to the
                                // progress indicator at the end of the builder.
                                if (snapshot.connectionState == ConnectionState.done) {
                                    // The data is cast to a FrontendEntity array. A null or empty
                                    // array shows a "No values" text instead of a selector.
                                    FrontendEntity[] anEntities = (FrontendEntity[]) snapshot.data;
                                    if (!CollectionUtil.isEmptyOrNull(anEntities)) {
                                        try {
                                            // Indexes the loaded entities by id so the getter can
                                            // turn the stored Integer back into an entity, and
                                            // when two entities share an id the later one wins.
                                            // For example, with entities of ids 3 and 7 and a
                                            // stored value 7, the getter returns the entity with
                                            // id 7.
                                            TreeMap<Integer, FrontendEntity> anEntityMap = new TreeMap<>();
                                            for (FrontendEntity anEntity : anEntities) {
                                                anEntityMap.put(anEntity.getEntityId(), anEntity);
                                            }
                                            // Ignores its filter argument and returns a fresh list
                                            // holding the loaded entities in array order on each
                                            // call.
                                            IChoiceProvider<FrontendEntity> aProvider = (IChoiceProvider<FrontendEntity> & Serializable) aFilter -> {
                                                ArrayList<FrontendEntity> aValues = new ArrayList<>();
                                                for (FrontendEntity aValue : anEntities) {
                                                    aValues.add(aValue);
                                                }
                                                return aValues;
                                            };
                                            IChoiceDisplayer<FrontendEntity> aDisplayer = new DefaultEntityChoiceDisplayer();
                                            ObjectLambdaModel<FrontendEntity> aModel = new ObjectLambdaModel<>(
                                                    () -> {
                                                        // A stored id that matches no loaded entity gives
                                                        // null from the map, so nothing appears selected.
                                                        Integer anId = (Integer) getModelField().getValue(getEntity());
                                                        if (anId != null) {
                                                            return anEntityMap.get(anId);
                                                        } else {
                                                            return null;
                                                        }
                                                    },
                                                    aValue -> {
                                                        // Writes back only the chosen entity's id, or null
                                                        // when the selection is cleared.
                                                        if (aValue != null) {
                                                            getModelField().setValue(getEntity(), aValue.getEntityId());
                                                        } else {
                                                            getModelField().setValue(getEntity(), null);
                                                        }
                                                    }
                                            );
                                            // Failures while building the selector are caught
                                            // here, so the future's builder still returns a
                                            // widget.
                                            return FlutterStage.getStage().getComponentProvider().buildDropDownChoiceSelector("value", aProvider, null, aDisplayer, aModel, false);
                                        } catch (Exception e1) {
                                            error(new DartException(e1), this);
                                            return new Text(e1.getMessage());
                                        }
                                    } else {
                                        return FlutterStage.getStage().getComponentProvider().buildText("value", "No values");
                                    }
                                }
                                return new Center(
                                        Center.CenterCreateParams.instance().child(new CircularProgressIndicator())
                                );
                            })
            );
        } catch (Exception e) {
            // This outer catch covers failures before the FutureBuilder exists, such as the
            // destination entity lookup or starting the load.
            error(new DartException(e), this);
            return new Text(e.getMessage());
        }
    }
}
