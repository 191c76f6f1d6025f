// Stand-in for the TALDEVIA workflow (com.taldevia.applicationworkflow), which is not available: the application's workflow: page transitions, and per-view actions and transitions.
package com.taldevia.applicationworkflow;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.taldevia.applicationworkflow.interaction.action.WorkflowAction;
import com.taldevia.applicationworkflow.interaction.transition.WorkflowTransition;
import com.taldevia.applicationworkflow.interaction.transition.entity.EntityTransition;

// JSON: {"logged": [transition, ...], "unlogged": [transition, ...],
//        "views": {"<view identifier>": {"actions": [action, ...], "transitions": [transition, ...]}}}.
// A transition with a "view" key is an EntityTransition. Everything keeps its declaration order.
// merge overlays a second JSON of the same form: an action replaces the one of the same name on its view,
// a transition the one of the same name, destination and position in its set; the others are appended.
public class Workflow implements Serializable
{
	private static final long serialVersionUID = 1L;

	private static Workflow instance;

	private final Map<String, WorkflowTransition> loggedTransitions = new LinkedHashMap<>();
	private final Map<String, WorkflowTransition> unloggedTransitions = new LinkedHashMap<>();
	private final Map<String, Map<String, WorkflowAction>> actions = new HashMap<>();
	private final Map<String, Map<String, WorkflowTransition>> transitions = new HashMap<>();

	// null until initialize has run.
	public static Workflow getInstance()
	{
		return instance;
	}

	public static void initialize(JSONObject aJSON) throws Exception
	{
		Workflow aWorkflow = new Workflow();
		aWorkflow.merge(aJSON);
		instance = aWorkflow;
	}

	public void merge(JSONObject aJSON) throws Exception
	{
		putTransitions(loggedTransitions, aJSON.optJSONArray("logged"));
		putTransitions(unloggedTransitions, aJSON.optJSONArray("unlogged"));
		JSONObject aViews = aJSON.optJSONObject("views");
		if (aViews == null)
		{
			return;
		}
		for (String aViewIdentifier : aViews.keySet())
		{
			JSONObject aView = aViews.getJSONObject(aViewIdentifier);
			JSONArray anActions = aView.optJSONArray("actions");
			for (int i = 0; anActions != null && i < anActions.length(); i++)
			{
				WorkflowAction anAction = new WorkflowAction(anActions.getJSONObject(i));
				actions.computeIfAbsent(aViewIdentifier, aKey -> new LinkedHashMap<>()).put(anAction.getName(), anAction);
			}
			putTransitions(transitions.computeIfAbsent(aViewIdentifier, aKey -> new LinkedHashMap<>()), aView.optJSONArray("transitions"));
		}
	}

	private static void putTransitions(Map<String, WorkflowTransition> aTransitions, JSONArray aJSON)
	{
		for (int i = 0; aJSON != null && i < aJSON.length(); i++)
		{
			JSONObject aTransitionJSON = aJSON.getJSONObject(i);
			WorkflowTransition aTransition = aTransitionJSON.has("view") ? new EntityTransition(aTransitionJSON) : new WorkflowTransition(aTransitionJSON);
			aTransitions.put(aTransition.getName() + "|" + aTransition.getDestination() + "|" + aTransition.getPosition(), aTransition);
		}
	}

	// The actions of a view, or null when it has none.
	public Collection<WorkflowAction> getActions(String aViewIdentifier)
	{
		Map<String, WorkflowAction> anActions = actions.get(aViewIdentifier);
		return anActions == null ? null : Collections.unmodifiableCollection(anActions.values());
	}

	// The transitions of a view, or null when it has none.
	public Collection<WorkflowTransition> getTransitions(String aViewIdentifier)
	{
		Map<String, WorkflowTransition> aTransitions = transitions.get(aViewIdentifier);
		return aTransitions == null ? null : Collections.unmodifiableCollection(aTransitions.values());
	}

	// The page transitions shown when logged in.
	public Map<String, WorkflowTransition> getLoggedTransitions()
	{
		return Collections.unmodifiableMap(loggedTransitions);
	}

	// The page transitions shown when logged out.
	public Map<String, WorkflowTransition> getUnloggedTransitions()
	{
		return Collections.unmodifiableMap(unloggedTransitions);
	}
}
