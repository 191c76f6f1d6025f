/*
 * Form view that creates a new entity, either standalone or as a child under a field of an
 * existing parent entity. Each constructor picks a create processor that loads the blank entity,
 * validates it on submit and drives the page identifier. Loading goes through the editor,
 * submission validates and then navigates back, and the nested state renders a type edit view from
 * the editor's entity and the optional field list.
 */
package com.taldevia.applicationuiflutter.view.entity.action.create;

import com.taldevia.applicationui.navigation.parameter.IViewParameters;
import com.taldevia.applicationuiflutter.navigation.parameter.FlutterViewParameters;
import com.taldevia.applicationuiflutter.processor.entity.EntityProcessorFactory;
import com.taldevia.applicationuiflutter.processor.entity.action.create.CreateChildProcessor;
import com.taldevia.applicationuiflutter.processor.entity.action.create.CreateProcessor;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.entity.FlutterEntityView;
import com.taldevia.applicationworkflow.interaction.transition.entity.EntityViewType;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.State;
import com.taldevia.flutter.libraries.widgets.Text;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.callback.VoidCallBack;
import com.taldevia.lang.flutter.taldevia.annotation.DartName;
import com.taldevia.lang.rest.Promise;
import com.taldevia.util.Util;

import java.io.Serializable;
import java.util.logging.Logger;

public class CreateEntityForm extends FlutterEntityView implements ICreateEntityView {
	
	private static final Logger logger = Util.getLogger(CreateEntityForm.class.getName());
	
	/**
	 * Optional list of field names passed to the edit view builder; the two-argument and
	 * three-argument constructors leave it null.
	 */
	private final String[] fields;
	/**
	 * Either a plain create processor or a child processor, depending on which constructor ran.
	 */
	private final CreateProcessor editor;
	
	public CreateEntityForm(String anEntityName) throws Exception {
		this(anEntityName, null);
	}
	
	public CreateEntityForm(String anEntityName, String[] aFields) throws Exception {
		super();
		fields = aFields;
		editor = createEditor(anEntityName);
	}
	
	public CreateEntityForm(String anEntityName, Integer anEntityId, String aChildFieldName) throws Exception {
		this(anEntityName, anEntityId, aChildFieldName, null);
	}
	
	public CreateEntityForm(String anEntityName, Integer anEntityId, String aChildFieldName, String[] aFields) throws Exception {
		super();
		fields = aFields;
		editor = createEditor(anEntityName, anEntityId, aChildFieldName);
	}
	
	public CreateEntityForm(FlutterViewParameters aViewParameters) throws Exception {
		super(aViewParameters);
		fields = aViewParameters.getStringList("fields", false);
		// The presence of a "field-name" value switches to the child-creation editor, which also
		// needs the parent entity id and field name.
		if (aViewParameters.hasValue("field-name")) {
			editor = createEditor(aViewParameters.getEntityName(true), aViewParameters.getEntityId(true), aViewParameters.getFieldName(true));
		} else {
			editor = createEditor(aViewParameters.getEntityName(true));
		}
	}
	
	@Override
	protected Promise<?> loadData(VoidCallBack after) throws Exception {
		// Data loading is delegated to the editor, which runs the callback once it has loaded.
		return editor.load(after);
	}
	
	public static void fillViewParameters(IViewParameters<?> aViewParameters, String anEntityName) throws Exception {
		aViewParameters.setEntityName(anEntityName);
	}
	
	@DartName(name = "fillViewParametersForEntityAndField")
	public static void fillViewParameters(IViewParameters<?> aViewParameters, String anEntityName, Integer anEntityId, String aChildFieldName) throws Exception {
		aViewParameters.setEntityName(anEntityName);
		aViewParameters.setEntityId(anEntityId);
		aViewParameters.setFieldName(aChildFieldName);
	}
	
	@Override
	protected String getDefaultPageIdentifier() {
		// A child editor makes the page identifier come from the parent entity and child field;
		// otherwise it comes from this entity's own name.
		if (getEditor() instanceof CreateChildProcessor) {
			CreateChildProcessor aProcessor = (CreateChildProcessor) getEditor();
			return EntityViewType.createWithFieldName(aProcessor.getParentEntityName(), aProcessor.getChildFieldName());
		} else {
			return EntityViewType.create(getEntityName());
		}
	}
	
	@Override
	public CreateProcessor getEditor() {
		return editor;
	}
	
	protected CreateProcessor createEditor(String anEntityName) throws Exception {
		return EntityProcessorFactory.createAddEditor(anEntityName);
	}
	
	@DartName(name = "createEditorForEntityAndField")
	protected CreateChildProcessor createEditor(String anEntityName, Integer anEntityId, String aChildFieldName) throws Exception {
		return EntityProcessorFactory.createAddEditor(anEntityName, anEntityId, aChildFieldName);
	}
	
	@Override
	public final void onSubmit(BuildContext aClickData) throws Exception {
		submitForValidate(aClickData);
	}
	
	protected void submitForValidate(BuildContext aClickData) throws Exception {
		// The lambda is cast to an intersection type so that the callback is also Serializable.
		editor.validate((VoidCallBack & Serializable) () -> {
			try {
				this.back(aClickData);
			} catch (Exception e) {
				e.printStackTrace();
				logger.severe(e.getMessage());
				this.getApplicationForm().getState().updateError(e.getMessage());
			}
		});
	}
	
	@Override
	public void buildInteractionList() throws Exception {}
	
	@Override
	public State<? extends CreateEntityForm> createState() {
		return new CreateEntityFormState();
	}
	
	/**
	 * Renders the form through the component provider using the enclosing widget's editor entity
	 * and field list.
	 */
	public class CreateEntityFormState extends State<CreateEntityForm> {
		
		public CreateEntityForm getWidget() {
			return widget;
		}
		
		@Override
		public Widget build(BuildContext context) {
			try {
				return FlutterStage.getStage().getComponentProvider().buildTypeEditView(
					"type",
					getWidget(),
					getWidget().getEditor().getEntity(),
					getWidget().fields
				);
			} catch (Exception e) {
				e.printStackTrace();
				return new Text(e.getMessage());
			}
		}
		
	}
	
}
