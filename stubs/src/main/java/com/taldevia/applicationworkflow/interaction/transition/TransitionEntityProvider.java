// Stand-in for the TALDEVIA workflow (com.taldevia.applicationworkflow), which is not available: gives the entity that the PATTERN parameters of a transition are read from.
package com.taldevia.applicationworkflow.interaction.transition;

public interface TransitionEntityProvider<T>
{
	T getEntity() throws Exception;
}
