// Stand-in for the TALDEVIA workflow (com.taldevia.applicationworkflow), which is not available: a button of a view that calls one of the view's methods by name.
package com.taldevia.applicationworkflow.interaction.action;

import org.json.JSONObject;

import com.taldevia.applicationworkflow.interaction.WorkflowInteraction;

// JSON: {"method", "name" (default: the method), "key", "position", "component"}.
public class WorkflowAction extends WorkflowInteraction
{
	private static final long serialVersionUID = 1L;

	private final String methodName;

	public WorkflowAction(JSONObject aJSON)
	{
		super(aJSON, aJSON.getString("method"));
		methodName = aJSON.getString("method");
	}

	public String getMethodName()
	{
		return methodName;
	}
}
