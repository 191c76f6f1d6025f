/*
 * Edit view for one existing entity. It gets an edit processor from the factory and renders an
 * edit view of that processor's current entity through the stage's component provider. On submit
 * it asks the processor to validate, passing a callback that navigates back. A rendering error
 * becomes a text widget, while an error during the back navigation is logged and reported through
 * the application form's state.
 */
package com.taldevia.applicationuiflutter.view.entity.action.existing.edit;

import com.taldevia.applicationuiflutter.navigation.parameter.FlutterViewParameters;
import com.taldevia.applicationuiflutter.processor.entity.EntityProcessorFactory;
import com.taldevia.applicationuiflutter.processor.entity.action.existing.edit.EditProcessor;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.entity.action.existing.ExistingEntityForm;
import com.taldevia.applicationworkflow.interaction.transition.entity.EntityViewType;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.State;
import com.taldevia.flutter.libraries.widgets.Text;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.callback.VoidCallBack;
import com.taldevia.util.Util;

import java.io.Serializable;
import java.util.logging.Logger;

public class EditEntityForm extends ExistingEntityForm implements IEditEntityView {
	
	private static final Logger logger = Util.getLogger(EditEntityForm.class.getName());
	
	/**
	 *@param anEntityName
	 *@param anEntityId
	 **/
	public EditEntityForm(final String anEntityName, final Integer anEntityId) throws Exception  {		
		super(anEntityName, anEntityId); 
	} // constructor
	
	/**
	 *@param anEntityName
	 *@param anEntityId
	 *@param aFields
	 **/
	public EditEntityForm(final String anEntityName, final Integer anEntityId, final String[] aFields) throws Exception  {		
		super(anEntityName, anEntityId, aFields); 
	} // constructor
	
	/**
	 *@param aViewParameters
	 **/
	public EditEntityForm(final FlutterViewParameters aViewParameters) throws Exception  {		
		super(aViewParameters); 
	} // constructor
	
	/**
	 * The page identifier is derived from the entity name through EntityViewType.edit.
	 */
	protected String getDefaultPageIdentifier() {
		return EntityViewType.edit(getEntityName());
	}
	
	/**
	 * Narrows the inherited editor; the cast holds because createEditor below returns an
	 * EditProcessor.
	 */
	public EditProcessor getEditor() {
		return (EditProcessor)super.getEditor();
	} // getEditor
	
	protected EditProcessor createEditor(final String anEntityName, final Integer anEntityId) throws Exception  {		
		return EntityProcessorFactory.createEditEditor(anEntityName, anEntityId); 
	} // createEditor
	
	/**
	 * Final, so every submit goes through submitForValidate; subclasses change submit behaviour by
	 * overriding that method instead.
	 */
	public final void onSubmit(final BuildContext aClickData) throws Exception {
		submitForValidate(aClickData);
	} // onSubmit
	
	/**
	 *submitForValidate
	 *@param aClickData
	 **/
	protected void submitForValidate(final BuildContext aClickData) throws Exception  {
		// the callback must stay serializable
		getEditor().validate((VoidCallBack & Serializable) () -> {
				try {
					// Navigating back happens inside the validation callback, so it runs only when
					// the editor invokes that callback.
					EditEntityForm.this.back(aClickData);
				}
				catch (Exception e) {
					// A failure is printed, logged and passed to updateError, so it shows on the
					// form instead of escaping the callback.
					e.printStackTrace();
					logger.severe(e.getMessage());
					EditEntityForm.this.getApplicationForm().getState().updateError(e.getMessage());
				}
		}); 
	} // submitForValidate
	
	/**
	 * Adds no interactions to this form.
	 */
	public void buildInteractionList() throws Exception {
	}
	
	public State<? extends EditEntityForm> createState() {
		return new EditEntityForm.EditEntityFormState();
	}
	
	public class EditEntityFormState extends State<EditEntityForm> {
		
		public EditEntityForm getWidget() {
			return widget;
		}
		
		public Widget build(final BuildContext context) {
			try {
				// Renders with the literal view type "type", this form, the editor's current
				// entity and the form's field list.
				return FlutterStage.getStage().getComponentProvider().buildTypeEditView("type", getWidget(), getWidget().getEditor().getCurrentEntity(), getWidget().getFields());
			}
			catch (Exception e) {
				e.printStackTrace();
				// A failed build shows the exception message as plain text instead of throwing out
				// of build.
				return new Text(e.getMessage());
			}
		}
		
	}
	
}
