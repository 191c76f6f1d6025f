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
	
	private static final Logger logger = Util.getLogger(com.taldevia.applicationuiflutter.view.entity.action.existing.edit.EditEntityForm.class.getName());
	
	/**
	 *@param anEntityName
	 *@param anEntityId
	 **/
	public EditEntityForm(final java.lang.String anEntityName, final java.lang.Integer anEntityId) throws Exception  {		
		super(anEntityName, anEntityId); 
	} // constructor
	
	/**
	 *@param anEntityName
	 *@param anEntityId
	 *@param aFields
	 **/
	public EditEntityForm(final java.lang.String anEntityName, final java.lang.Integer anEntityId, final java.lang.String[] aFields) throws Exception  {		
		super(anEntityName, anEntityId, aFields); 
	} // constructor
	
	/**
	 *@param aViewParameters
	 **/
	public EditEntityForm(final com.taldevia.applicationuiflutter.navigation.parameter.FlutterViewParameters aViewParameters) throws Exception  {		
		super(aViewParameters); 
	} // constructor
	
	protected String getDefaultPageIdentifier() {
		return com.taldevia.applicationworkflow.interaction.transition.entity.EntityViewType.edit(getEntityName());
	}
	
	public com.taldevia.applicationuiflutter.processor.entity.action.existing.edit.EditProcessor getEditor() {
		return (com.taldevia.applicationuiflutter.processor.entity.action.existing.edit.EditProcessor)super.getEditor();
	} // getEditor
	
	protected com.taldevia.applicationuiflutter.processor.entity.action.existing.edit.EditProcessor createEditor(final java.lang.String anEntityName, final java.lang.Integer anEntityId) throws Exception  {		
		return com.taldevia.applicationuiflutter.processor.entity.EntityProcessorFactory.createEditEditor(anEntityName, anEntityId); 
	} // createEditor
	
	public final void onSubmit(final BuildContext aClickData) throws Exception {
		submitForValidate(aClickData);
	} // onSubmit
	
	/**
	 *submitForValidate
	 *@param aClickData
	 **/
	protected void submitForValidate(final com.taldevia.flutter.libraries.widgets.BuildContext aClickData) throws Exception  {
		// the callback must stay serializable
		getEditor().validate((VoidCallBack & Serializable) () -> {
				try {
					com.taldevia.applicationuiflutter.view.entity.action.existing.edit.EditEntityForm.this.back(aClickData);
				}
				catch (Exception e) {
					e.printStackTrace();
					logger.severe(e.getMessage());
					com.taldevia.applicationuiflutter.view.entity.action.existing.edit.EditEntityForm.this.getApplicationForm().getState().updateError(e.getMessage());
				}
		}); 
	} // submitForValidate
	
	public void buildInteractionList() throws Exception {
	}
	
	public com.taldevia.flutter.libraries.widgets.State<? extends com.taldevia.applicationuiflutter.view.entity.action.existing.edit.EditEntityForm> createState() {
		return new com.taldevia.applicationuiflutter.view.entity.action.existing.edit.EditEntityForm.EditEntityFormState();
	}
	
	public class EditEntityFormState extends com.taldevia.flutter.libraries.widgets.State<com.taldevia.applicationuiflutter.view.entity.action.existing.edit.EditEntityForm> {
		
		public com.taldevia.applicationuiflutter.view.entity.action.existing.edit.EditEntityForm getWidget() {
			return (com.taldevia.applicationuiflutter.view.entity.action.existing.edit.EditEntityForm) widget;
		}
		
		public com.taldevia.flutter.libraries.widgets.Widget build(final com.taldevia.flutter.libraries.widgets.BuildContext context) {
			try {
				return com.taldevia.applicationuiflutter.stage.FlutterStage.getStage().getComponentProvider().buildTypeEditView("type", getWidget(), getWidget().getEditor().getCurrentEntity(), getWidget().getFields());
			}
			catch (Exception e) {
				e.printStackTrace();
				return new Text(e.getMessage());
			}
		}
		
	}
	
}
