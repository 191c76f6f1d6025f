package com.taldevia.applicationuiflutter.view.entity.action.existing.delete;

import com.taldevia.applicationuiflutter.navigation.parameter.FlutterViewParameters;
import com.taldevia.applicationuiflutter.processor.entity.EntityProcessorFactory;
import com.taldevia.applicationuiflutter.processor.entity.action.existing.delete.DeleteProcessor;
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

/**
 * Shows an existing entity read-only and deletes it on submit; navigation happens inside the
 * callback given to delete, not after the delete call returns.
 */
public class DeleteEntityForm extends ExistingEntityForm implements IDeleteEntityView {
	private static final Logger logger = Util.getLogger(DeleteEntityForm.class.getName());
	
	public DeleteEntityForm(String anEntityName, Integer anEntityId) throws Exception {
		super(anEntityName, anEntityId);
	}
	
	public DeleteEntityForm(FlutterViewParameters aViewParameters) throws Exception {
		super(aViewParameters);
	}
	
	@Override
	protected String getDefaultPageIdentifier() {
		return EntityViewType.delete(getEntityName());
	}
	
	@Override
	public DeleteProcessor getEditor() {
		return (DeleteProcessor) super.getEditor();
	}
	
	@Override
	protected DeleteProcessor createEditor(String anEntityName, Integer anEntityId) throws Exception {
		return EntityProcessorFactory.createDeleteEditor(anEntityName, anEntityId);
	}
	
	@Override
	public void onSubmit(BuildContext aClickData) throws Exception {
		// The intersection cast makes the lambda Serializable as well as a VoidCallBack.
		getEditor().delete((VoidCallBack & Serializable) () -> {
			try {
				// When the view behind this one is the display or edit view of the same entity
				// type, backBack is used instead of back.
				if (getBackUrl() != null && (getBackUrl().getViewIdentifier().equals(EntityViewType.display(getEntityName())) || getBackUrl().getViewIdentifier().equals(EntityViewType.edit(getEntityName())))) {
					backBack(aClickData);
				} else if (getBackForm() != null && (getBackForm().getViewIdentifier().equals(EntityViewType.display(getEntityName())) || getBackForm().getViewIdentifier().equals(EntityViewType.edit(getEntityName())))) {
					backBack(aClickData);
				} else {
					back(aClickData);
				}
			} catch (Exception e) {
				// Navigation errors inside the callback are logged and never reach the caller of
				// onSubmit.
				e.printStackTrace();
				logger.severe(e.getMessage());
			}
		});
	}
	
	/**
	 * A delete form offers no further interactions.
	 */
	@Override
	public void buildInteractionList() throws Exception {}
	
	@Override
	public DeleteEntityFormState createState() {
		return new DeleteEntityFormState();
	}
	
	public class DeleteEntityFormState extends State<DeleteEntityForm> {
		
		@Override
		public DeleteEntityForm getWidget() {
			return widget;
		}
		
		@Override
		public Widget build(BuildContext context) {
			try	{
				// Passes null for the field list, where DisplayEntityForm passes getFields().
				return FlutterStage.getStage().getComponentProvider().buildTypeDisplayView("type", getWidget(), getWidget().getEditor().getEntity(), null);
			} catch (Exception e) {
				e.printStackTrace();
				// A build failure shows the exception message as text instead of propagating.
				return new Text(e.getMessage());
			}
		}
	}
}
