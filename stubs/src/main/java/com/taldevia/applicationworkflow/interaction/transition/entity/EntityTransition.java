// Stand-in for the TALDEVIA workflow (com.taldevia.applicationworkflow), which is not available: a transition to a generated entity view.
package com.taldevia.applicationworkflow.interaction.transition.entity;

import org.json.JSONObject;

import com.taldevia.applicationworkflow.interaction.transition.WorkflowTransition;

// JSON: as WorkflowTransition, with "view" (EntityViewType name), "entity" and, for field-bound views, "field"
// in place of "destination" (built by EntityViewType.buildIdentifier).
public class EntityTransition extends WorkflowTransition
{
	private static final long serialVersionUID = 1L;

	private final EntityViewType entityViewType;
	private final String entityName;

	public EntityTransition(JSONObject aJSON)
	{
		super(aJSON, EntityViewType.buildIdentifier(EntityViewType.valueOf(aJSON.getString("view")), aJSON.getString("entity"), aJSON.optString("field", null)));
		entityViewType = EntityViewType.valueOf(aJSON.getString("view"));
		entityName = aJSON.getString("entity");
	}

	public EntityViewType getEntityViewType()
	{
		return entityViewType;
	}

	public String getEntityName()
	{
		return entityName;
	}
}
