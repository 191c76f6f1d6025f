// Stand-in for the TALDEVIA workflow (com.taldevia.applicationworkflow), which is not available: chooses the transitions shown on a view.
package com.taldevia.applicationworkflow.interaction.transition;

public interface TransitionFilter
{
	boolean accept(WorkflowTransition aTransition) throws Exception;
}
