// Stand-in for the TALDEVIA workflow (com.taldevia.applicationworkflow), which is not available: what actions and transitions share: name (label key), button key, position, component type.
package com.taldevia.applicationworkflow.interaction;

import java.io.Serializable;

import org.json.JSONObject;

import com.taldevia.applicationworkflow.interaction.button.ButtonKey;

// JSON: "name", "key" (ButtonKey), "position" (InteractionPosition), "component" (InteractionComponentType, default BUTTON).
public abstract class WorkflowInteraction implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final String name;
	private final ButtonKey key;
	private final InteractionPosition position;
	private final InteractionComponentType componentType;

	protected WorkflowInteraction(JSONObject aJSON, String aDefaultName)
	{
		name = aJSON.optString("name", aDefaultName);
		key = aJSON.has("key") ? ButtonKey.valueOf(aJSON.getString("key")) : null;
		position = aJSON.has("position") ? InteractionPosition.valueOf(aJSON.getString("position")) : null;
		componentType = InteractionComponentType.valueOf(aJSON.optString("component", InteractionComponentType.BUTTON.name()));
	}

	public String getName()
	{
		return name;
	}

	public ButtonKey getKey()
	{
		return key;
	}

	public InteractionPosition getPosition()
	{
		return position;
	}

	public InteractionComponentType getComponentType()
	{
		return componentType;
	}
}
