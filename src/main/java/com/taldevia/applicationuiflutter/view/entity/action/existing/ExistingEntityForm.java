/*
 * Abstract form over an entity that already exists, identified by entity name and id. Constructors
 * store the optional field list and ask the subclass, through createEditor, for the processor that
 * loads and holds the entity. Loading is delegated to that processor, and the transition provider
 * hands the loaded entity to workflow transitions.
 */
package com.taldevia.applicationuiflutter.view.entity.action.existing;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationui.navigation.parameter.IViewParameters;
import com.taldevia.applicationuiflutter.navigation.parameter.FlutterViewParameters;
import com.taldevia.applicationuiflutter.processor.entity.action.existing.ExistingEntityProcessor;
import com.taldevia.applicationuiflutter.view.entity.FlutterEntityView;
import com.taldevia.applicationworkflow.interaction.transition.TransitionEntityProvider;
import com.taldevia.lang.callback.VoidCallBack;
import com.taldevia.lang.rest.Promise;

public abstract class ExistingEntityForm extends FlutterEntityView implements IExistingEntityView {
	
	private final String[] fields;
	private final ExistingEntityProcessor editor;
	
	protected ExistingEntityForm(String anEntityName, Integer anEntityId) throws Exception {
		this(anEntityName, anEntityId, null);
	}
	
	protected ExistingEntityForm(String anEntityName, Integer anEntityId, String[] aFields) throws Exception {
		super();
		fields = aFields;
		editor = createEditor(anEntityName, anEntityId);
	}
	
	protected ExistingEntityForm(FlutterViewParameters aViewParameters) throws Exception {
		super(aViewParameters);
		// The field list is read from the "fields" parameter, while the entity name and id come
		// from the parameters' own accessors.
		fields = aViewParameters.getStringList("fields", false);
		editor = createEditor(aViewParameters.getEntityName(true), aViewParameters.getEntityId(true));
	}
	
	@Override
	protected Promise<?> loadData(VoidCallBack after) throws Exception {
		return editor.load(after);
	}
	
	public static void fillViewParameters(IViewParameters<?> aViewParameters, String anEntityName, Integer anEntityId) throws Exception {
		aViewParameters.setEntityName(anEntityName);
		aViewParameters.setEntityId(anEntityId);
	}
	
	@Override
	public ExistingEntityProcessor getEditor() {
		return editor;
	}
	
	/**
	 * Called from the constructors, so an override runs before the subclass's own fields are
	 * initialized and must not depend on them.
	 */
	protected abstract ExistingEntityProcessor createEditor(String anEntityName, Integer anEntityId) throws Exception;

	public String[] getFields() {
		return fields;
	}
	
	@Override
	public TransitionEntityProvider<FrontendEntity> getTransitionEntityProvider() {
		// The lambda reads the editor's entity on each call, so transitions see the entity as
		// loaded at that moment, not at construction.
		return () -> getEditor().getEntity();
	}
	
}
