// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: the click callback.
package com.taldevia.applicationui.component.event.click;

@FunctionalInterface
public interface ClickProcessor<C>
{
	void onClick(C aClickData) throws Exception;
}
