/*
 * Base list view for either an entity type or one entity's child collection. It holds a list
 * processor, loads its entities, builds a panel through createPanel on each state build, and
 * offers reload, filter, sort and list/grid switch buttons. Each sort writes the field and
 * direction into the view parameters, and these are read back after loading when the processor has
 * no sort yet, so a recreated view keeps its order. A processor passed in directly counts as
 * already loaded. The panel field is set only by the state's build, so refresh and showFilter
 * depend on a build having happened.
 */
package com.taldevia.applicationuiflutter.view.entity.action.list;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationui.component.event.click.ClickProcessor;
import com.taldevia.applicationui.navigation.parameter.IViewParameters;
import com.taldevia.applicationuiflutter.navigation.parameter.FlutterViewParameters;
import com.taldevia.applicationuiflutter.processor.entity.EntityProcessorFactory;
import com.taldevia.applicationuiflutter.processor.entity.action.list.ChildListProcessor;
import com.taldevia.applicationuiflutter.processor.entity.action.list.ListProcessor;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.entity.FlutterEntityView;
import com.taldevia.applicationuiflutter.view.entity.action.list.grid.GridForm;
import com.taldevia.applicationuiflutter.view.entity.action.list.list.ListForm;
import com.taldevia.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.applicationworkflow.interaction.transition.TransitionEntityProvider;
import com.taldevia.applicationworkflow.interaction.transition.TransitionFilter;
import com.taldevia.applicationworkflow.interaction.transition.WorkflowTransition;
import com.taldevia.applicationworkflow.interaction.transition.entity.EntityViewType;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.State;
import com.taldevia.flutter.libraries.widgets.Text;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.callback.CallBack;
import com.taldevia.lang.callback.VoidCallBack;
import com.taldevia.lang.flutter.taldevia.annotation.DartName;
import com.taldevia.lang.rest.Promise;
import com.taldevia.util.Util;
import com.taldevia.util.string.StringUtil;

import java.io.Serializable;
import java.util.logging.Logger;

public abstract class AbstractListForm extends FlutterEntityView implements IEntityListView {
	
	public final static Logger logger = Util.getLogger(AbstractListForm.class.getName());
	
	/**
	 * Fixed at construction; it is a ChildListProcessor when built from an entity id and a child
	 * field name.
	 */
	private final ListProcessor editor;
	/**
	 * True only for the ListProcessor constructor; loadData then skips loading and just runs its
	 * callback.
	 */
	private final boolean editorProvided;
	
	
	/**
	 * Stays null until AbstractListFormState.build assigns the panel it creates.
	 */
	private AbstractListPanel listPanel = null;
	
	
	
	protected AbstractListForm(final String anEntityName) throws Exception  {		
		editorProvided = false;
		// createEditor is overridable and runs from the constructor, so an override executes
		// before the subclass's own fields are initialised.
		editor = createEditor(anEntityName); 
	} // constructor
	
	/**
	 *@param anEntityName
	 *@param anEntityId
	 *@param aChildFieldName
	 **/
	protected AbstractListForm(final String anEntityName, final Integer anEntityId, final String aChildFieldName) throws Exception  {
		editorProvided = false;
		editor = createEditor(anEntityName, anEntityId, aChildFieldName); 
	} // constructor
	
	protected AbstractListForm(final ListProcessor anEditor) throws Exception {
		editorProvided = true;
		editor = anEditor;
	} // constructor
	
	protected AbstractListForm(final FlutterViewParameters aViewParameters) throws Exception {
		super(aViewParameters);
		editorProvided = false;
		// A "field-name" parameter selects the child list of the entity given by name and id;
		// otherwise the whole entity type is listed.
		if (aViewParameters.hasValue("field-name")) {
			editor = createEditor(aViewParameters.getEntityName(true), aViewParameters.getEntityId(true), aViewParameters.getFieldName(true));
		}
		else {
			editor = createEditor(aViewParameters.getEntityName(true));
		}
	}
	
	protected Promise<?> loadData(final VoidCallBack after) throws Exception {
		if (!editorProvided) {
			Promise<FrontendEntity[]> aPromise = editor.load(after);
			// restore the sort stored in the view parameters once the entities are loaded
			return aPromise.thenAccept((CallBack & Serializable) aEntities -> {
					if (StringUtil.isEmptyOrNull(editor.getSortedFieldName())) {
						try {
							String aSortFieldName = getViewParameters().getString(PARAMETER_SORTFIELDNAME, false);
							if (!StringUtil.isEmptyOrNull(aSortFieldName)) {
								// A missing direction defaults to Boolean.FALSE, so a stored field
								// "name" with no direction sorts by name not ascending.
								editor.sort(aSortFieldName, getViewParameters().getBoolean(PARAMETER_SORTASCENDING, Boolean.FALSE));
							}
						}
						catch (Exception e) {
							// A failure while restoring the sort is only printed and logged,
							// leaving the entities in their loaded order.
							e.printStackTrace();
							logger.severe(e.getMessage());
						}
					}
			});
		}
		else {
			// An already-resolved promise sends the callback through the same promise chain as the
			// loading path, without reloading.
			Promise<Void> aPromise = Promise.<Void>asyncReturn(null);
			return aPromise.thenAccept((CallBack & Serializable) aVoid -> {
					if (after != null) {
						after.call();
					}
			});
		}
	}
	
	/**
	 * Sets only the entity name, which leads the FlutterViewParameters constructor to the
	 * whole-type list.
	 */
	public static void fillViewParameters(final IViewParameters<?> aViewParameters,final String anEntityName) throws Exception  {		
		aViewParameters.setEntityName(anEntityName); 
	} // fillViewParameters
	
	/**
	 *fillViewParameters
	 *@param aViewParameters
	 *@param anEntityName
	 *@param anEntityId
	 *@param aChildFieldName
	 **/	
	@DartName(name = "fillViewParametersForEntityAndField")
	public static void fillViewParameters(final IViewParameters<?> aViewParameters,final String anEntityName, final Integer anEntityId, final String aChildFieldName) throws Exception  {
		// Setting the field name is what makes the FlutterViewParameters constructor build a child
		// list.
		aViewParameters.setEntityName(anEntityName);
		aViewParameters.setEntityId(anEntityId);
		aViewParameters.setFieldName(aChildFieldName);
	} // fillViewParameters
	
	protected String getDefaultPageIdentifier() throws Exception {
		// For a child list the identifier comes from the parent entity name and the child field
		// name, not from this entity's name.
		if (getEditor() instanceof ChildListProcessor) {
			ChildListProcessor aProcessor = (ChildListProcessor)getEditor();
			return EntityViewType.childList(aProcessor.getParentEntityName(), aProcessor.getChildFieldName());
		}
		else {
			return EntityViewType.list(getEntityName());
		}
	}
	
	public boolean isSortable() {
		return true;
	}
	
	public ListProcessor getEditor() {
		return editor;
	} // getEditor
	
	/**
	 *@param anEntityName
	 **/
	protected ListProcessor createEditor(final String anEntityName) throws Exception  {		
		return EntityProcessorFactory.createListEditor(anEntityName); 
	} // createEditor
	
	/**
	 *@param anEntityName
	 *@param anEntityId
	 *@param aChildFieldName
	 **/
	@DartName(name = "createEditorForEntityAndField")
	protected ChildListProcessor createEditor(final String anEntityName, final Integer anEntityId, final String aChildFieldName) throws Exception  {
		return EntityProcessorFactory.createListEditor(anEntityName, anEntityId, aChildFieldName);
	} // createEditor
	
	/**
	 * Called on every state build; the returned panel replaces listPanel.
	 */
	protected abstract AbstractListPanel createPanel() throws Exception;
	
	public AbstractListPanel getListPanel() {
		return listPanel;
	} // getListPanel
	
	public void refresh(final BuildContext aContext) throws Exception  {		
		// Reloads, then rebuilds the panel's component; a build failure is only printed, and the
		// repaint still runs.
		loadData(() -> {
			try {
				getListPanel().buildPanel();
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			getListPanel().repaint();
		});
	} // refresh
	
	public void showFilter(final BuildContext aContext) throws Exception  {		
		// Depends on listPanel, so a state build must have happened first.
		getListPanel().getEditors().getFilterEditor().show(aContext);
	} // showFilter
	
	public void sort(final BuildContext aContext, final String aFieldName) throws Exception  {		
		// The editor decides the resulting field and direction, so the stored values are read back
		// from the editor rather than taken from the argument.
		editor.sort(aFieldName);
		getViewParameters().setString(PARAMETER_SORTFIELDNAME, editor.getSortedFieldName());
		getViewParameters().setBoolean(PARAMETER_SORTASCENDING, editor.isSortedAscending());
	} // sort
	
	/**
	 * A list has no submit action.
	 */
	public void onSubmit(final BuildContext aClickData) throws Exception {
	} // onSubmit
	
	/**
	 *Build interactionList on form 
	 **/
	public void buildInteractionList() throws Exception  {		
		addInteraction(FlutterStage.getStage().getComponentProvider().buildInteractionWithLabel(InteractionComponentType.BUTTON, InteractionPosition.FORM_TOP, ButtonKey.RELOAD, "Reload", (ClickProcessor & Serializable) aContext -> refresh((BuildContext) aContext)));
		addInteraction(FlutterStage.getStage().getComponentProvider().buildInteractionWithLabel(InteractionComponentType.BUTTON, InteractionPosition.FORM_TOP, ButtonKey.FILTER, "Filter", (ClickProcessor & Serializable) aContext -> showFilter((BuildContext) aContext)));
		// The switch button for the current layout is left out: ListForm gets only the grid
		// button, GridForm only the list button, and other subclasses get both.
		if (!(this instanceof ListForm)) {
			addInteraction(FlutterStage.getStage().getComponentProvider().buildInteractionWithLabel(InteractionComponentType.BUTTON, InteractionPosition.FORM_TOP, ButtonKey.IMPORT, "Display as list", (ClickProcessor & Serializable) aContext -> getViewNavigator().navigateToListList((BuildContext) aContext, getEntityName())));
		}
		if (!(this instanceof GridForm)) {
			addInteraction(FlutterStage.getStage().getComponentProvider().buildInteractionWithLabel(InteractionComponentType.BUTTON, InteractionPosition.FORM_TOP, ButtonKey.IMPORT, "Display as grid", (ClickProcessor & Serializable) aContext -> getViewNavigator().navigateToListGrid((BuildContext) aContext, getEntityName())));
		}
	} // buildInteractionList
	
	public TransitionEntityProvider<FrontendEntity> getTransitionEntityProvider()  {
		// Child lists hand transitions their parent entity; other lists provide null.
		return () -> {
					if (getEditor() instanceof ChildListProcessor) {
						ChildListProcessor aProcessor = (ChildListProcessor)getEditor();
						return aProcessor.getParentEntity();
					}
					else {
						return null;
					}				
		};
	}
	
	public TransitionFilter getTransitionFilter()  {		
		// The negation accepts exactly the transitions that the existing-entity filter rejects.
		return (aTransition) -> { return ! WorkflowTransition.EXISTING_ENTITY_TRANSITIONFILTER.accept(aTransition); };
	} // getTransitionFilter
	
	public AbstractListFormState createState() {
		return new AbstractListForm.AbstractListFormState();
	}
	
	public class AbstractListFormState extends State<AbstractListForm> {
		
		public AbstractListForm getWidget() {
			return widget;
		}
		
		public Widget build(final BuildContext context) {
			try {
				// Each build creates a new panel and stores it on the form, which is how
				// getListPanel becomes non-null.
				getWidget().listPanel = getWidget().createPanel();								
				return getWidget().listPanel;
			}
			catch (Exception e) {
				e.printStackTrace();
				// A failed build shows the exception message as text.
				return new Text(e.getMessage());
			}
		}
		
	}
	
}
