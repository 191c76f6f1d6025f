/*
 * Keeps one application-wide stage and uses it to load the shared model and workflow before the
 * Flutter screens need them. Both loads fetch JSON from the application API through RestClient and
 * report through callbacks, either atend on success or onError on failure. The workflow load also
 * merges an optional bundled custom workflow asset before it reports success. The typed accessors
 * cast the generic UIStage collaborators to their Flutter types. The image provider is loaded on
 * demand, and the logged-in and logged-out home views are fixed form classes.
 */
package com.taldevia.applicationuiflutter.stage;

import com.taldevia.applicationmodel.model.Model;
import com.taldevia.applicationui.data.rest.client.RestClient;
import com.taldevia.applicationui.stage.UIStage;
import com.taldevia.applicationuiflutter.bean.FlutterBeanProvider;
import com.taldevia.applicationuiflutter.component.FlutterComponentProvider;
import com.taldevia.applicationuiflutter.component.menu.FlutterMenuList;
import com.taldevia.applicationuiflutter.image.FlutterImageProvider;
import com.taldevia.applicationuiflutter.navigation.FlutterNavigator;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.applicationuiflutter.view.FlutterView;
import com.taldevia.applicationuiflutter.view.IFlutterView;
import com.taldevia.applicationuiflutter.view.fixed.dashboard.DashboardForm;
import com.taldevia.applicationuiflutter.view.fixed.home.unlogged.UnloggedHomeForm;
import com.taldevia.applicationworkflow.Workflow;
import com.taldevia.flutter.dart.dart_convert.Static_dart_dart_convert;
import com.taldevia.flutter.dart.dart_typed_data.ByteData;
import com.taldevia.flutter.dart.dart_typed_data.Uint8List;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.callback.CallBack;
import com.taldevia.lang.callback.VoidCallBack;
import com.taldevia.lang.exception.DartException;
import com.taldevia.lang.flutter.taldevia.util.DartToJava;
import com.taldevia.lang.rest.Promise;
import com.taldevia.util.Util;

import java.util.Map;
import java.util.logging.Logger;

import org.json.JSONObject;

public class FlutterStage extends UIStage<IFlutterView, Widget, BuildContext, Map<String, String>>
{
	private static final Logger logger = Util.getLogger(FlutterStage.class.getName());
	
	/**
	 * Creates the stage lazily on the first call; the new instance is not kept here, and the
	 * result is read back from UIStage.getStage() and cast.
	 */
	public static FlutterStage getStage()
	{
		if (UIStage.getStage() == null)
		{
			new FlutterStage();
		} 
		
		return (FlutterStage)UIStage.getStage();
	}
	
	protected FlutterStage()
	{
		super();
	}
	
	@Override
	protected FlutterBeanProvider createBeanProvider() throws Exception 
	{
		return new FlutterBeanProvider();
	}
	
	public Model getModel() throws Exception
	{
		return Model.getInstance();
	}

	/**
	 * Fetches the model only when no Model instance exists yet; when one already exists nothing
	 * runs and neither atend nor onError is called.
	 */
	public void loadModel(VoidCallBack atend, CallBack<Object> onError) throws Exception 
	{
		if (Model.getInstance() == null)
		{
			RestClient aClient = new RestClient (this.getApplicationApiUrl());
			Promise<JSONObject> aPromise = aClient.getModel(onError);
			aPromise.thenAccept(aResult -> 
			{
				try 
				{
					// A failure here is logged with its stack trace and passed to onError, so
					// atend runs only after a successful initialize.
					Model.initialize (aResult);
						
					if (atend != null)
					{
						atend.call();
					}
				}
				catch (Exception e) 
				{
					e.printStackTrace();
					logger.severe(e.getMessage());
					onError.call(e);
				}
			}).catchError(e -> 
			{
				// Request failures arrive here as a plain Object and are cast to Throwable for
				// logging before going to onError.
				logger.severe(((Throwable) e).getMessage());
				onError.call(e);
			});
		}
	}
	
	public Workflow getWorkflow() throws Exception
	{ 
		return Workflow.getInstance();
	}
	
	/**
	 * Uses the same guard as loadModel, but atend is called only after the custom workflow step
	 * has completed, so it sees the merged workflow.
	 */
	public void loadWorkflow(VoidCallBack atend, CallBack<Object> onError) throws Exception 
	{
		if (Workflow.getInstance() == null)
		{
			RestClient aClient = new RestClient (this.getApplicationApiUrl());
			Promise<JSONObject> aPromise = aClient.getWorkflow(onError);
			aPromise.thenAccept(aResult -> 
			{
				try 
				{
					// Must come before loadCustomWorkflow, which merges into
					// Workflow.getInstance() and needs the base workflow already in place.
					Workflow.initialize (aResult);
					loadCustomWorkflow().thenAccept(aMerged ->
					{
						if (atend != null)
						{
							atend.call();
						}
					}).catchError(onError);
				}
				catch (Exception e) 
				{
					e.printStackTrace();
					logger.severe(e.getMessage());
					onError.call(e);
				}
			}).catchError(e -> 
			{
				logger.severe(((Throwable) e).getMessage());
				onError.call(e);
			});
		}
	}
	
	/**
	 * Reads the bundled custom workflow through the resource provider, decodes its bytes as UTF-8
	 * JSON and merges it into the current workflow. A null resource skips the merge, and decode,
	 * parse or merge errors are only logged, never passed to the caller.
	 */
	private Promise<ByteData> loadCustomWorkflow() throws Exception
	{
		String assetName = "assets/workflow/workflow.custom.json";
		Promise<ByteData> aPromise = (Promise)this.getBeanProvider().getResourceProvider().getResource(assetName);
		
		return aPromise.thenAccept(aResult ->
		{
			ByteData data = aResult;
			
			if (data != null)
			{
				try
				{
					// Limits the byte view to this ByteData's offset and length, since the data
					// can sit inside a larger underlying buffer.
					Uint8List bytes = data.buffer.asUint8List(data.offsetInBytes, data.lengthInBytes);
				
					String workflow = Static_dart_dart_convert.utf8.decode(bytes);
					JSONObject aCustomWorkflowContent = DartToJava.toJSONObject(Static_dart_dart_convert.jsonDecode(workflow));
					
					// A null conversion result leaves the workflow unchanged.
					if (aCustomWorkflowContent != null)
					{
						Workflow.getInstance().merge(aCustomWorkflowContent);
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
					logger.severe(e.getMessage());
				}
			}
		}).catchError(e -> logger.severe(((Throwable) e).getMessage()));
	}
	
	@Override
	public FlutterNavigator getNavigator()
	{
		return (FlutterNavigator)super.getNavigator();
	}
	
	@Override
	public FlutterComponentProvider getComponentProvider()
	{
		return (FlutterComponentProvider)super.getComponentProvider();
	}
	
	@Override
	public FlutterImageProvider getImageProvider()
	{
		// Calls load() whenever the provider reports it is not loaded yet, so callers do not need
		// to load it themselves.
		FlutterImageProvider anImageProvider = (FlutterImageProvider)super.getImageProvider();
		
		if (anImageProvider.isLoaded() == false)
		{
			anImageProvider.load();
		}
			
		return anImageProvider;
	}
	
	@Override
	public FlutterSession getSession()
	{
		return FlutterSession.getSession();
	}

	public void fillMenu(FlutterMenuList aTopMenuList) throws Exception
	{
	}

	/**
	 * A new form is built on each call: the dashboard for a logged-in session and the unlogged
	 * home form otherwise.
	 */
	@Override
	public FlutterView createLoggedHomeView() throws Exception 
	{
		return new DashboardForm();
	}
	
	@Override
	public FlutterView createUnloggedHomeView() throws Exception 
	{
		return new UnloggedHomeForm();
	}

	public void error (DartException e, boolean printStackTrace) 
	{
		// true prints the full stack trace; false uses the exception's own print() output.
		if (printStackTrace)
		{
			e.printStackTrace();
		}
		else
		{
			e.print();
		}
	}

}
