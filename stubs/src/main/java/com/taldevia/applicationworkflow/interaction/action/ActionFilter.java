// Stand-in for the TALDEVIA workflow (com.taldevia.applicationworkflow), which is not available: chooses the actions shown on a view.
package com.taldevia.applicationworkflow.interaction.action;

public interface ActionFilter
{
	boolean accept(WorkflowAction anAction) throws Exception;
}
