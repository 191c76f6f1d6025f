// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: administration of the server.
package com.taldevia.applicationui.data;

import org.json.JSONObject;

import com.taldevia.applicationfrontend.model.FrontEndModel;
import com.taldevia.applicationmodel.model.Model;
import com.taldevia.applicationui.data.rest.client.RestClient;
import com.taldevia.applicationui.session.IUISessionWrapper;
import com.taldevia.applicationworkflow.Workflow;
import com.taldevia.lang.rest.Promise;

// After a reload the server's model (or workflow) also replaces the client's one.
public class AdminManager extends Manager
{
	public AdminManager(IUISessionWrapper aSession, RestClient aRestClient)
	{
		super(aSession, aRestClient);
	}

	public Promise<JSONObject> reloadModel() throws Exception
	{
		return map(getRestClient().reloadModel(), aJSON ->
		{
			Model.initialize(aJSON);
			FrontEndModel.initialize();
			return aJSON;
		});
	}

	public Promise<JSONObject> reloadWorkflow() throws Exception
	{
		return map(getRestClient().reloadWorkflow(), aJSON ->
		{
			Workflow.initialize(aJSON);
			return aJSON;
		});
	}
}
