// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: the application stage.
package com.taldevia.applicationui.stage;

import java.util.ArrayList;
import java.util.List;

import com.taldevia.applicationfrontend.label.FrontEndLabelProvider;
import com.taldevia.applicationmodel.model.Model;
import com.taldevia.applicationui.bean.IUIBeanProvider;
import com.taldevia.applicationui.component.ComponentProvider;
import com.taldevia.applicationui.image.UIImageProvider;
import com.taldevia.applicationui.navigation.UINavigator;
import com.taldevia.applicationui.session.IUISessionWrapper;
import com.taldevia.applicationui.view.UIView;
import com.taldevia.applicationworkflow.Workflow;
import com.taldevia.lang.callback.CallBack;
import com.taldevia.lang.callback.VoidCallBack;

// The process-wide stage: it holds the bean provider and runs the start-up sequence
// (configuration, labels, model, workflow, then the caller's onOk).
public abstract class UIStage<V extends UIView<W, C, P>, W, C, P>
{
	private static UIStage<?, ?, ?, ?> stage = null;
	private static final List<Throwable> errorCollector = new ArrayList<>();

	private IUIBeanProvider<V, W, C, P> beanProvider = null;
	private boolean initialized = false;

	protected UIStage()
	{
		stage = this;
	}

	public static UIStage<?, ?, ?, ?> getStage()
	{
		return stage;
	}

	public static List<Throwable> getErrorCollector()
	{
		return errorCollector;
	}

	public static void collectError(Throwable e)
	{
		if (e != null && !errorCollector.contains(e))
		{
			errorCollector.add(e);
		}
	}

	// Runs the start-up sequence on the existing stage; callable again (Reload) after an error.
	public static void staticInitialize(VoidCallBack onOk, CallBack<Object> onError)
	{
		errorCollector.clear();
		CallBack<Object> anOnError = anError ->
		{
			collectError((Throwable) anError);
			if (onError != null)
			{
				onError.call(anError);
			}
		};
		if (stage == null)
		{
			anOnError.call(new Exception("No stage created"));
			return;
		}
		stage.initialized = false;
		try
		{
			stage.initialize(onOk, anOnError);
		}
		catch (Exception e)
		{
			anOnError.call(e);
		}
	}

	private void initialize(VoidCallBack onOk, CallBack<Object> onError) throws Exception
	{
		if (beanProvider == null)
		{
			beanProvider = createBeanProvider();
		}
		beanProvider.initialize(() -> run(onError, () ->
		{
			beanProvider.getLabelProvider().initialize();
			VoidCallBack anEnd = () -> run(onError, () ->
			{
				if (onOk != null)
				{
					onOk.call();
				}
				initialized = errorCollector.isEmpty();
			});
			VoidCallBack aWorkflowStep = () -> run(onError, () ->
			{
				// The loaders call back only when they actually load.
				if (getWorkflow() == null)
				{
					loadWorkflow(anEnd, onError);
				}
				else
				{
					anEnd.call();
				}
			});
			if (getModel() == null)
			{
				loadModel(aWorkflowStep, onError);
			}
			else
			{
				aWorkflowStep.call();
			}
		}), onError);
	}

	// A start-up step that may throw: its error goes to onError.
	private interface Step
	{
		void run() throws Exception;
	}

	private static void run(CallBack<Object> onError, Step aStep)
	{
		try
		{
			aStep.run();
		}
		catch (Exception e)
		{
			onError.call(e);
		}
	}

	protected abstract IUIBeanProvider<V, W, C, P> createBeanProvider() throws Exception;

	public abstract void loadModel(VoidCallBack atend, CallBack<Object> onError) throws Exception;

	public abstract void loadWorkflow(VoidCallBack atend, CallBack<Object> onError) throws Exception;

	public abstract Model getModel() throws Exception;

	public abstract Workflow getWorkflow() throws Exception;

	public abstract IUISessionWrapper getSession();

	public abstract V createLoggedHomeView() throws Exception;

	public abstract V createUnloggedHomeView() throws Exception;

	public boolean isInitialized()
	{
		return initialized;
	}

	public IUIBeanProvider<V, W, C, P> getBeanProvider()
	{
		return beanProvider;
	}

	public UINavigator<V, W, C, P> getNavigator()
	{
		return beanProvider.getNavigator();
	}

	public ComponentProvider<W, C, P> getComponentProvider()
	{
		return beanProvider.getComponentProvider();
	}

	public UIImageProvider<W> getImageProvider()
	{
		return beanProvider.getImageProvider();
	}

	public FrontEndLabelProvider getLabelProvider()
	{
		return beanProvider.getLabelProvider();
	}

	public String getApplicationName()
	{
		return beanProvider.getApplicationName();
	}

	public String getApplicationDescription()
	{
		return beanProvider.getApplicationDescription();
	}

	public String getApplicationApiUrl()
	{
		return beanProvider.getApplicationApiUrl();
	}
}
