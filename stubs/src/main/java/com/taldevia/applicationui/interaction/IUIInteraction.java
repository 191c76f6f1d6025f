// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: a user action shown as a component.
package com.taldevia.applicationui.interaction;

import com.taldevia.applicationworkflow.interaction.InteractionPosition;

public interface IUIInteraction<W, C>
{
	W buildComponent(String aComponentId, C aClickData) throws Exception;

	InteractionPosition getPosition();
}
