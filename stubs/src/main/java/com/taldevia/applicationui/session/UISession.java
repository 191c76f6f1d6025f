// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: the framework-side session.
package com.taldevia.applicationui.session;

public class UISession
{
	private final IUISessionWrapper wrapper;

	public UISession(IUISessionWrapper aWrapper)
	{
		wrapper = aWrapper;
	}

	public IUISessionWrapper getWrapper()
	{
		return wrapper;
	}
}
