// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: the registry of view factories.
package com.taldevia.applicationui.view;

import java.util.HashMap;
import java.util.Map;

import com.taldevia.applicationui.navigation.parameter.IViewParameters;

public abstract class ViewProvider<V extends UIView<?, ?, P>, P>
{
	private final Map<String, ViewFactory<V, P>> factories = new HashMap<>();

	public ViewProvider() throws Exception
	{
	}

	public abstract V buildHomeView() throws Exception;

	public abstract V findView(P aParameters) throws Exception;

	public abstract V findView(IViewParameters<P> aViewParameters) throws Exception;

	public abstract IViewParameters<P> buildViewParameters(P aParameters);

	public abstract V checkView(V aView) throws Exception;

	// A later registration of the same identifier replaces the earlier one.
	public void registerView(String anIdentifier, ViewFactory<V, P> aFactory)
	{
		factories.put(anIdentifier, aFactory);
	}

	public V buildView(String anIdentifier, IViewParameters<P> aViewParameters) throws Exception
	{
		ViewFactory<V, P> aFactory = factories.get(anIdentifier);
		if (aFactory == null)
		{
			throw new Exception("No view registered for identifier(" + anIdentifier + ")");
		}
		return aFactory.create(anIdentifier, aViewParameters);
	}
}
