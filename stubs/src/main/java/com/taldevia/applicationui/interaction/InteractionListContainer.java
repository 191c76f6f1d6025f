// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: a container of interactions.
package com.taldevia.applicationui.interaction;

public interface InteractionListContainer<C>
{
	void refresh(C aClickData) throws Exception;
}
