// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: the session contract.
package com.taldevia.applicationui.session;

public interface IUISessionWrapper
{
	UISession getInternalSession();

	String getLanguage();

	boolean isLogged();

	String getIdentifier() throws Exception;
}
