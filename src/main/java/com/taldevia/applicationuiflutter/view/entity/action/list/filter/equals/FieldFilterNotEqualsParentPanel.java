/*
 * Builds the input widget for a "not equals" filter whose field points at another entity type,
 * with Integer ids as values. It awaits every entity of the field's destination type from the
 * session data manager and indexes them by entity id. A provider, a displayer and a value model
 * built from that index then go to a drop-down selector. If the fetch yields nothing, a "No
 * values" text widget is returned instead.
 */
package com.taldevia.applicationuiflutter.view.entity.action.list.filter.equals;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationfrontend.model.FrontEndModel;
import com.taldevia.applicationui.component.select.value.IChoiceDisplayer;
import com.taldevia.applicationui.component.select.value.IChoiceProvider;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.entity.action.list.IEntityListView;
import com.taldevia.applicationuiflutter.visualization.component.select.value.DefaultEntityChoiceDisplayer;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.flutter.taldevia.annotation.DartAsync;
import com.taldevia.lang.rest.Promise;
import com.taldevia.util.collection.CollectionUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class FieldFilterNotEqualsParentPanel extends FieldFilterNotEqualsPanel<Integer> {

	public FieldFilterNotEqualsParentPanel(IEntityListView aForm, String aFieldName) throws Exception {
		super(aForm, aFieldName);
	}

	@Override
	@DartAsync
	protected Promise<Widget> createFilterInputComponent() throws Exception {
		// The destination type is looked up from this panel's entity and field names, and the
		// await suspends until the data manager resolves the full list.
		FrontendEntity[] anEntities = Promise.await(
				FlutterSession.getSession().getDataManager().getAll(
						FrontEndModel.getInstance().getModel().getDestinationEntityName(getEntityName(), getFieldName())));
		// A null array and an empty array both take the else branch.
		if (!CollectionUtil.isEmptyOrNull(anEntities)) {
			// Keyed by id, so a later entity with an id already present replaces the earlier one.
			Map<Integer, FrontendEntity> anEntityMap = new TreeMap<Integer, FrontendEntity>();
			for (FrontendEntity anEntity : anEntities) {
				anEntityMap.put(anEntity.getEntityId(), anEntity);
			}
			// The filter argument is ignored, and each call returns a fresh list of every fetched
			// entity in fetch order. The intersection cast makes the lambda Serializable.
			IChoiceProvider<FrontendEntity> aProvider = (IChoiceProvider<FrontendEntity> & Serializable) aFilter -> {
				ArrayList<FrontendEntity> aValues = new ArrayList<>();
				for (FrontendEntity aValue : anEntities) {
					aValues.add(aValue);
				}
				return aValues;
			};
			IChoiceDisplayer<FrontendEntity> aDisplayer = new DefaultEntityChoiceDisplayer();
			// Only the id-keyed map is passed to getCheckValueEntityModel to build the selector's
			// value model.
			return Promise.asyncReturn(FlutterStage.getStage().getComponentProvider().buildDropDownChoiceSelector(null, 
					aProvider, null, aDisplayer, getCheckValueEntityModel(anEntityMap), true));
		} else {
			return Promise.asyncReturn(FlutterStage.getStage().getComponentProvider().buildText(null, "No values"));
		}
	}

}
