/*
 * Serves as the base for every Flutter screen, combining a StatefulWidget with the generic UI view
 * contract. Each view holds its navigation parameters, a ViewNavigator bound to itself, and one
 * way back: either a back form or a back url. Those back references drive the breadcrumb path, the
 * back, cancel and backBack navigation and the back identifier. Workflow actions come in through
 * executeAction, buildProcessor and buildInteraction, and only submit, cancel and back are handled
 * at this level. Subclasses supply the state, the interaction list and submit handling, and may
 * override loadData and the scene hooks.
 */
package com.taldevia.applicationuiflutter.view;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationui.component.event.click.ClickProcessor;
import com.taldevia.applicationui.interaction.IUIInteraction;
import com.taldevia.applicationui.navigation.ViewNavigator;
import com.taldevia.applicationui.navigation.parameter.IViewParameters;
import com.taldevia.applicationui.navigation.parameter.ViewParameters;
import com.taldevia.applicationui.view.UIView;
import com.taldevia.applicationui.view.ViewProcessor;
import com.taldevia.applicationuiflutter.interaction.FlutterInteraction;
import com.taldevia.applicationuiflutter.interaction.FlutterInteractionSubmitButton;
import com.taldevia.applicationuiflutter.interaction.IFlutterInteraction;
import com.taldevia.applicationuiflutter.navigation.parameter.FlutterViewParameters;
import com.taldevia.applicationuiflutter.processor.FlutterViewProcessor;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.fixed.message.success.SuccessMessageForm;
import com.taldevia.applicationuiflutter.view.form.ISuccessView;
import com.taldevia.applicationuiflutter.view.form.ViewForm;
import com.taldevia.applicationworkflow.interaction.action.ActionFilter;
import com.taldevia.applicationworkflow.interaction.action.WorkflowAction;
import com.taldevia.applicationworkflow.interaction.transition.TransitionEntityProvider;
import com.taldevia.applicationworkflow.interaction.transition.TransitionFilter;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.State;
import com.taldevia.flutter.libraries.widgets.StatefulWidget;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.callback.VoidCallBack;
import com.taldevia.lang.flutter.taldevia.annotation.DartName;
import com.taldevia.lang.rest.Promise;
import com.taldevia.util.Util;
import com.taldevia.util.collection.CollectionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public abstract class FlutterView extends StatefulWidget implements IFlutterView
{
	private static final Logger logger = Util.getLogger(FlutterView.class.getName());
	/**
	 * La page d'où on vient 
	 */
	private IFlutterView backForm;
	
	/**
	 * L'url de la page d'où on vient 
	 */
	private FlutterViewParameters backUrl;
	
	/**
	 * Les paramètres de la vue
	 */
	private final FlutterViewParameters viewParameters;
	
	/**
	 * Le contrôleur de navigation
	 */
	private final ViewNavigator<IFlutterView, Widget, BuildContext, Map<String,String>> viewNavigator;
	
	/**
	 * Le processeur associé à la vue
	 */
	private FlutterViewProcessor viewProcessor;
	
	
	/**
	 * Le formulaire applicatif
	 */
	private ViewForm applicationForm;
	
	/**
	 * La liste des interactions de la vue
	 */
	private final ArrayList<IFlutterInteraction> interactionList;
	
	/**
	 * Le constructeur
	 * @param aViewParameters Les paramètres de la vue
	 * @throws Exception
	 */
	@DartName(name = "fromParameters")
	protected FlutterView (FlutterViewParameters aViewParameters) throws Exception
	{
		super();
		this.interactionList = new ArrayList<IFlutterInteraction>();
		this.applicationForm = null;
		this.backForm = null;
		this.backUrl = null;
		this.viewProcessor = null;
		
		this.viewNavigator = new ViewNavigator<IFlutterView, Widget, BuildContext, Map<String,String>>(this);
		this.viewParameters = aViewParameters;
		
		/*
		 * On reprend l'url de retour des paramètres, sauf si elle mène à la page de connexion
		 */
		if (this.viewParameters != null && this.viewParameters.getBackUrl() != null && this.viewParameters.getBackUrl().getViewIdentifier().equals("view.user.login") == false)
		{
			// With null parameters or no back url, backUrl stays null, and back() then falls
			// through to backForm or the root.
			this.setBackUrl(this.viewParameters.getBackUrl());
		}
	}
	
	/**
	 * Le constructeur
	 * @throws Exception
	 */
	protected FlutterView () throws Exception
	{
		super();
		this.interactionList = new ArrayList<IFlutterInteraction>();
		this.applicationForm = null;
		this.backForm = null;
		this.backUrl = null;
		this.viewProcessor = null;
		this.viewNavigator = new ViewNavigator<IFlutterView, Widget, BuildContext, Map<String,String>>(this);
		// The navigator is built first because the default parameters come from it; the cast
		// expects it to produce FlutterViewParameters.
		this.viewParameters = (FlutterViewParameters)this.viewNavigator.createViewParameters();
	}
	
	@Override
	public String getFullIdentifier()
	{
		// Gives the class name followed by the parameters' text in brackets, or empty brackets
		// when there are no parameters.
		return this.getClass().getName() + "[" + (this.getViewParameters() != null ? this.getViewParameters().toString() : "") + "]";
	}
	
	@Override
	public String getBackIdentifier() throws Exception
	{
		// The back form takes precedence here and in getViewPath, whereas back() tries the back
		// url first.
		if (this.getBackForm() != null)
		{
			return this.getBackForm().getViewIdentifier();
		}
		else if (this.getBackUrl() != null)
		{
			return this.getBackUrl().getViewIdentifier();
		}
		else
		{
			return null;
		}
	}
	
	@Override
	public List<String> getViewPath() throws Exception
	{
		// Builds a breadcrumb of view titles that ends with this view's own title, with earlier
		// titles prepended from the back chain.
		List<String> path = new ArrayList<String>();
		path.add(this.getViewTitle());
		
		if (this.getBackForm() != null)
		{
			// The chain stops at a back view that is the same view, a root page, or one whose own
			// back points to this view; the last check prevents endless recursion between two
			// views that point at each other.
			if (this.getBackForm().getViewIdentifier().equals(this.getViewIdentifier())
					|| CollectionUtil.paramContained(this.getBackForm().getViewIdentifier(), UIView.ROOT_PAGES)
					|| this.getViewIdentifier().equals(this.getBackForm().getBackIdentifier()))
			{
			}
			else
			{
				List<String> rest = this.getBackForm().getViewPath();
				
				// Walks the back path from its end, skipping an entry equal to the current first
				// title. For example, back path ["List","Edit"] with own title "Edit" gives
				// ["List","Edit"], because the second "Edit" is skipped.
				for (int i = rest.size()-1; i >= 0; i--)
				{
					String current = rest.get(i);
					String last = path.get(0);
					
					if (current.equals(last) == false)
					{
						path.add(0, current);
					}
				}
			}
		}
		else if (this.getBackUrl() != null)
		{
			// Follows the same rules for a back url, but the path comes from the parameters chain
			// and there is no check on the url's own back identifier.
			if (this.getBackUrl().getViewIdentifier().equals(this.getViewIdentifier())
					|| CollectionUtil.paramContained(this.getBackUrl().getViewIdentifier(), UIView.ROOT_PAGES))
			{
			}
			else
			{
				List<String> rest = ViewParameters.getRecursiveViewPath(this.getBackUrl());
				
				for (int i = rest.size()-1; i >= 0; i--)
				{
					String current = rest.get(i);
					String last = path.get(0);
					
					if (current.equals(last) == false)
					{
						path.add(0, current);
					}
				}
			}
		}
		
		return path;
	}
	/**
	 * On crée l'état de la vue
	 */
	@Override
	public abstract State<? extends FlutterView> createState();
	
	@Override
	public final Promise<?> load(VoidCallBack after) throws Exception
	{
		logger.info(this.getViewIdentifier() + " Load");
		
		// Exceptions thrown by after are logged and swallowed, so they never reach the caller of
		// load.
		return this.loadData(() -> 
		{
			try 
			{
				if (after != null)
				{
					after.call();
				}
			}
			catch (Exception e) 
			{
				e.printStackTrace();
				logger.severe(e.getMessage());
			}
		});
	}
	
	protected Promise<?> loadData(VoidCallBack after) throws Exception
	{
		// By default this resolves at once with null and then calls after, which must not be null
		// because it is called unguarded; subclasses override it to fetch real data.
		Promise<String> aPromise = Promise.asyncReturn(null);
		
		return aPromise.thenAccept(aResult -> after.call());
	}

	@Override
	public final String getViewTitle() throws Exception
	{
		// The label is looked up with the session language and the lower-cased view identifier.
		return FlutterStage.getStage().getLabelProvider().getViewName(FlutterSession.getSession().getLanguage(),  this.getViewIdentifier().toLowerCase());
	}
	
	@Override
	public String getViewIdentifier() throws Exception
	{
		return this.getDefaultPageIdentifier();
	}
	
	protected String getDefaultPageIdentifier() throws Exception
	{
		// Drops exactly one trailing character from the lower-cased simple class name, so a class
		// named Items yields "item".
		String aName = this.getClass().getSimpleName().toLowerCase();
		
		return aName.substring(0, aName.length()-1);
	}

	@Override
	public final FlutterViewProcessor getProcessor()
	{
		return this.viewProcessor;
	}
	
	@Override
	public final void setProcessor(ViewProcessor<? extends UIView<Widget, BuildContext, Map<String, String>>, Widget, BuildContext, Map<String, String>> aProcessor)
	{
		this.viewProcessor = (FlutterViewProcessor)aProcessor;
	}
	
	@Override
	public ViewNavigator<IFlutterView, Widget, BuildContext, Map<String, String>> getViewNavigator()
	{
		return this.viewNavigator;
	}
	
	@Override
	public final FlutterViewParameters getViewParameters()
	{
		return this.viewParameters;
	}
	
	@Override
	public final void setBackForm(UIView<Widget, BuildContext, Map<String, String>> aBackForm)
	{
		this.backForm = (IFlutterView)aBackForm;
	}
	
	@Override
	public final IFlutterView getBackForm()
	{
		return this.backForm;
	}
	
	@Override
	public void setBackUrl(IViewParameters<Map<String, String>> aBackUrl)
	{
		this.backUrl = (FlutterViewParameters)aBackUrl;
	}

	@Override
	public final FlutterViewParameters getBackUrl()
	{
		return this.backUrl;
	}

	//------------------------------------------------------------------------------------
	// Les interactions avec l'utilisateur
	//------------------------------------------------------------------------------------
	@Override
	public void executeAction(BuildContext aContext, WorkflowAction anAction) throws Exception
	{
		// Only the cancel and back methods are handled here; any other method name throws an
		// exception that names the method and the class.
		if (anAction.getMethodName().equals("cancel"))
		{
			this.cancel(aContext);
		}
		else if (anAction.getMethodName().equals("back"))
		{
			this.back(aContext);
		}
		else
		{
			throw new Exception("Unhandled action method(" + anAction.getMethodName() + ") from class(" + this.getClass().getName() + ")");
		}
	}

	@Override
	public void cancel(BuildContext aContext) throws Exception 
	{
		this.back(aContext);
	}
	
	@Override
	public void back(BuildContext aContext) throws Exception
	{
		// The back url wins over the back form, and the root view is the fallback when neither is
		// set.
		if (this.backUrl != null)
		{
			// Marks the stored back parameters with the back action, which changes the object this
			// view holds.
			this.backUrl.setAction("back");
			this.getViewNavigator().navigateToParameters(aContext, this.backUrl);
		}
		else if (this.backForm != null)
		{
			// The back form is re-entered and refreshed before navigation, so it shows current
			// data when displayed again.
			this.backForm.onEnterScene();
			this.backForm.refreshData();
			this.getViewNavigator().navigateToDestination(aContext, this.backForm);
		}
		else
		{
			this.getViewNavigator().navigateToRoot(aContext);
		}
	}
	
	@Override
	public void backBack(BuildContext aContext) throws Exception 
	{
		if (this.backUrl != null)
		{
			// Goes two steps back by using the back url's own back url; if that is null, nothing
			// happens and no navigation takes place.
			FlutterViewParameters aBackBackUrl = (FlutterViewParameters)this.backUrl.getBackUrl();
			
			if (aBackBackUrl != null)
			{
				aBackBackUrl.setAction("back");
				this.getViewNavigator().navigateToParameters(aContext, aBackBackUrl);
			}
		}
		else if (this.backForm != null)
		{
			// Delegates to the back form's back(), which follows that form's own back reference.
			this.backForm.back(aContext);
		}
		else
		{
			this.getViewNavigator().navigateToRoot(aContext);
		}
	}
	
	/**
	 * Les interactions de la page
	 */
	@Override
	public ClickProcessor<BuildContext> buildProcessor(WorkflowAction anAction)
	{
		// Only submit gets a processor, and it opens a success message only when this view
		// implements ISuccessView; any other action gets null.
		ClickProcessor<BuildContext> aProcessor = null;
		
		if (anAction.getMethodName().equals("submit"))
		{
			aProcessor = (aContext) ->
			{
				if (this instanceof ISuccessView)
				{
					SuccessMessageForm aSuccessForm = new SuccessMessageForm((ISuccessView)this);
					this.getViewNavigator().navigateToDestination(aContext, aSuccessForm);
				}
			};
		}
		
		return aProcessor;
	}
	
	@Override
	public IFlutterInteraction buildInteraction(WorkflowAction anAction, ClickProcessor<BuildContext> aClickProcessor)
	{
		// Only submit yields an interaction, a submit button carrying the action's key, position
		// and click processor; any other action gets null.
		IFlutterInteraction anInteraction = null;
		
		if (anAction.getMethodName().equals("submit"))
		{	
			anInteraction = new FlutterInteractionSubmitButton(this, anAction.getKey(), anAction.getPosition(), aClickProcessor);
		}
		
		return anInteraction;
	}
	
	/**
	 * Pour intercepter les appels aux méthodes 
	 */
	@Override
	public ActionFilter getActionFilter()
	{
		return null;
	}
	
	/**
	 * Les filtres de transition 
	 */
	@Override
	public TransitionFilter getTransitionFilter()
	{
		return null;
	}
	
	@Override
	public TransitionEntityProvider<FrontendEntity> getTransitionEntityProvider()
	{
		return null;
	}
	
	@Override
	public abstract void buildInteractionList() throws Exception;
	
	@Override
	public void clearInteraction()
	{
		// Clears the same list that getInteractionList hands out, so earlier callers see it
		// emptied.
		this.interactionList.clear();
	}
	@Override
	public ArrayList<IFlutterInteraction> getInteractionList()
	{
		// Returns the live list, not a copy.
		return this.interactionList;
	}
	@Override
	public void addInteraction(IUIInteraction<Widget, BuildContext> anInteraction)
	{
		// The cast throws for interactions that are not IFlutterInteraction.
		this.interactionList.add((IFlutterInteraction)anInteraction);
	}
	
	@Override
	public List<FlutterInteraction> getDataInteractionList(String anEntityName, Integer anEntityId) throws Exception
	{
		// Returns a new empty list on each call, meaning no data-level interactions by default.
		return new ArrayList<FlutterInteraction>();
	}
	
	/**
	 * Pour le rendu IHM (les données)
	 */
	@Override
	public void onEnterScene() throws Exception
	{	
	}
	
	public void onLeaveScene() throws Exception
	{
	}
	
	@Override
	public void refreshData() throws Exception 
	{
	}
	
	public void reloadData() throws Exception
	{
	}
	
	@Override
	public final ViewForm getApplicationForm() 
	{
		return this.applicationForm;
	}
	
	@Override
	public final void setApplicationForm(ViewForm anApplicationForm) 
	{
		this.applicationForm = anApplicationForm;
	}
	
	@Override
	public abstract void onSubmit(BuildContext aContext) throws Exception;
	
	@Override
	public final FlutterView getComponent()
	{
		// The view is itself the widget used as its component.
		return this;
	}
	
	@Override
	public boolean isModal()
	{
		return false;
	}
	
	@Override
	public boolean isPrintable()
	{
		return false;
	}
}
