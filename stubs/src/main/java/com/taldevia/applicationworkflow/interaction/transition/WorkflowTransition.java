// Stand-in for the TALDEVIA workflow (com.taldevia.applicationworkflow), which is not available: a button leading from a view to another one, with parameters.
package com.taldevia.applicationworkflow.interaction.transition;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import com.taldevia.applicationworkflow.interaction.WorkflowInteraction;
import com.taldevia.applicationworkflow.parameter.ViewParameter;
import com.taldevia.applicationworkflow.parameter.ViewParameterType;

// JSON: {"destination" (a view identifier), "parameters": {name: value}, "name", "key", "position", "component"}.
public class WorkflowTransition extends WorkflowInteraction
{
	private static final long serialVersionUID = 1L;

	// Accepts the transitions to an existing entity: those with a PATTERN parameter, read from the entity
	// (list views show them on each row, the others once for the list).
	public static final TransitionFilter EXISTING_ENTITY_TRANSITIONFILTER = aTransition ->
	{
		for (ViewParameter aParameter : aTransition.getParameters().values())
		{
			if (aParameter.getType() == ViewParameterType.PATTERN)
			{
				return true;
			}
		}
		return false;
	};

	private final String destination;
	private final Map<String, ViewParameter> parameters = new LinkedHashMap<>();

	public WorkflowTransition(JSONObject aJSON)
	{
		this(aJSON, aJSON.getString("destination"));
	}

	protected WorkflowTransition(JSONObject aJSON, String aDestination)
	{
		super(aJSON, aDestination);
		destination = aDestination;
		JSONObject aParameters = aJSON.optJSONObject("parameters");
		if (aParameters != null)
		{
			for (String aName : aParameters.keySet())
			{
				parameters.put(aName, new ViewParameter(aName, aParameters.get(aName).toString()));
			}
		}
	}

	// The destination view identifier.
	public String getDestination()
	{
		return destination;
	}

	public Map<String, ViewParameter> getParameters()
	{
		return Collections.unmodifiableMap(parameters);
	}
}
