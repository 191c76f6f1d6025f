// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: entity rows from and to the server.
package com.taldevia.applicationui.data;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationfrontend.domain.FrontendUserEntity;
import com.taldevia.applicationmodel.model.Model;
import com.taldevia.applicationui.data.rest.client.RestClient;
import com.taldevia.applicationui.session.IUISessionWrapper;
import com.taldevia.lang.callback.VoidCallBack;
import com.taldevia.lang.rest.Promise;

public class DataManager extends Manager
{
	public DataManager(IUISessionWrapper aSession, RestClient aRestClient)
	{
		super(aSession, aRestClient);
	}

	static FrontendEntity toEntity(String anEntityName, JSONObject aJSON)
	{
		if (aJSON == null)
		{
			return null;
		}
		return FrontendUserEntity.ENTITY_NAME.equals(anEntityName) ? new FrontendUserEntity(aJSON) : new FrontendEntity(anEntityName, aJSON);
	}

	private static FrontendEntity[] toEntities(String anEntityName, JSONArray aJSON)
	{
		FrontendEntity[] anEntities = new FrontendEntity[aJSON.length()];
		for (int i = 0; i < anEntities.length; i++)
		{
			anEntities[i] = toEntity(anEntityName, aJSON.getJSONObject(i));
		}
		return anEntities;
	}

	public Promise<FrontendEntity> create(String anEntityName) throws Exception
	{
		return map(getRestClient().create(anEntityName), aJSON -> toEntity(anEntityName, aJSON));
	}

	// Inserts an entity without id (which then gets its new id), else updates it.
	public Promise<FrontendEntity> add(FrontendEntity anEntity) throws Exception
	{
		return map(getRestClient().add(anEntity.getEntityName(), anEntity.getData().getJSON()), aJSON ->
		{
			anEntity.getData().getJSON().put(FrontendEntity.ID, aJSON.getInt(FrontendEntity.ID));
			return toEntity(anEntity.getEntityName(), aJSON);
		});
	}

	public Promise<FrontendEntity> get(String anEntityName, Integer anEntityId) throws Exception
	{
		return map(getRestClient().get(anEntityName, anEntityId), aJSON -> toEntity(anEntityName, aJSON));
	}

	public Promise<FrontendEntity> getOrFacade(String anEntityName, Integer anEntityId) throws Exception
	{
		return map(getRestClient().getOrFacade(anEntityName, anEntityId), aJSON -> toEntity(anEntityName, aJSON));
	}

	public Promise<FrontendEntity[]> getAll(String anEntityName) throws Exception
	{
		return map(getRestClient().getAll(anEntityName), aJSON -> toEntities(anEntityName, aJSON));
	}

	public Promise<FrontendEntity[]> getAllOrFacade(String anEntityName) throws Exception
	{
		return map(getRestClient().getAllOrFacade(anEntityName), aJSON -> toEntities(anEntityName, aJSON));
	}

	// The rows of the child field's entity that point at the parent row.
	public Promise<FrontendEntity[]> getChilds(String anEntityName, Integer anEntityId, String aChildFieldName) throws Exception
	{
		String aChildName = Model.getInstance().getDestinationEntityName(anEntityName, aChildFieldName);
		return map(getRestClient().getChilds(anEntityName, anEntityId, aChildFieldName), aJSON -> toEntities(aChildName, aJSON));
	}

	// after runs once the row is deleted.
	public Promise<Boolean> delete(String anEntityName, Integer anEntityId, VoidCallBack after) throws Exception
	{
		return map(getRestClient().delete(anEntityName, anEntityId), aDone ->
		{
			if (after != null)
			{
				after.call();
			}
			return aDone;
		});
	}

	public Promise<Boolean> deleteSelected(String anEntityName, List<Integer> anEntityIds, VoidCallBack after) throws Exception
	{
		return map(getRestClient().deleteSelected(anEntityName, anEntityIds), aDone ->
		{
			if (after != null)
			{
				after.call();
			}
			return aDone;
		});
	}

	public Promise<byte[]> getImageData(String anEntityName, String aFieldName, Integer anEntityId) throws Exception
	{
		return getRestClient().getImageData(anEntityName, aFieldName, anEntityId);
	}
}
