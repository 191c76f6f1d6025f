/*
 * A form that shows one existing entity, built from an entity name and id (optionally with a field
 * list) or from view parameters, all passed to the superclass. createEditor gets a
 * DisplayProcessor from the factory. The nested state renders the processor's entity through the
 * stage's component provider. Editing is handed to the view navigator, and submission and the
 * interaction list do nothing here.
 */
package com.taldevia.applicationuiflutter.view.entity.action.existing.display;

import com.taldevia.applicationuiflutter.navigation.parameter.FlutterViewParameters;
import com.taldevia.applicationuiflutter.processor.entity.EntityProcessorFactory;
import com.taldevia.applicationuiflutter.processor.entity.action.existing.display.DisplayProcessor;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.entity.action.existing.ExistingEntityForm;
import com.taldevia.applicationworkflow.interaction.transition.entity.EntityViewType;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.State;
import com.taldevia.flutter.libraries.widgets.Text;
import com.taldevia.flutter.libraries.widgets.Widget;

public class DisplayEntityForm extends ExistingEntityForm implements IDisplayEntityView {
	
	public DisplayEntityForm(String anEntityName, Integer anEntityId) throws Exception {
		super(anEntityName, anEntityId);
	}
	public DisplayEntityForm(String anEntityName, Integer anEntityId, String[] aFields) throws Exception {
		super(anEntityName, anEntityId, aFields);
	}
	public DisplayEntityForm(FlutterViewParameters aViewParameters) throws Exception {
		super(aViewParameters);
	}
	
	@Override
	protected String getDefaultPageIdentifier() {
		// The page identifier comes from the entity name, so each entity type gets its own display
		// page id.
		return EntityViewType.display(getEntityName());
	}
	
	@Override
	public DisplayProcessor getEditor() {
		// The cast holds when the inherited editor was produced by createEditor below.
		return (DisplayProcessor) super.getEditor();
	}
	
	@Override
	protected DisplayProcessor createEditor(String anEntityName, Integer anEntityId) throws Exception {
		return EntityProcessorFactory.createDisplayEditor(anEntityName, anEntityId);
	}
	
	@Override
	public void edit(BuildContext aContext) throws Exception {
		// Takes the id from the entity the processor currently holds, not from a constructor
		// argument.
		getViewNavigator().navigateToEdit(aContext, getEntityName(), getEditor().getEntity().getEntityId());
	}
	
	@Override
	public void onSubmit(BuildContext aClickData) throws Exception {
	}
	
	@Override
	public void buildInteractionList() throws Exception {}
	
	@Override
	public State<? extends DisplayEntityForm> createState() {
		return new DisplayEntityFormState();
	}
	
	public class DisplayEntityFormState extends State<DisplayEntityForm> {
		
		@Override
		public DisplayEntityForm getWidget() {
			return widget;
		}
		
		@Override
		public Widget build(BuildContext context) {
			try	{
				// The first argument is the literal "type". The entity and field list are read
				// from the widget on every build.
				return FlutterStage.getStage().getComponentProvider().buildTypeDisplayView("type", getWidget(), getWidget().getEditor().getEntity(), getWidget().getFields());
			} catch (Exception e) {
				// Any exception while building is printed and shown as a Text of its message, so
				// it does not leave build.
				e.printStackTrace();
				return new Text(e.getMessage());
			}
		}
	}
}
