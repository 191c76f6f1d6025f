// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: the user's account on the server.
package com.taldevia.applicationui.data;

import org.json.JSONArray;

import com.taldevia.applicationfrontend.domain.FrontendUserEntity;
import com.taldevia.applicationfrontend.domain.FrontendUserRoleEntity;
import com.taldevia.applicationui.data.rest.client.RestClient;
import com.taldevia.applicationui.session.IUISessionWrapper;
import com.taldevia.datatype.email.Email;
import com.taldevia.lang.callback.CallBack;
import com.taldevia.lang.rest.Promise;

public class UserManager extends Manager
{
	public UserManager(IUISessionWrapper aSession, RestClient aRestClient)
	{
		super(aSession, aRestClient);
	}

	// A refused login also goes to onError.
	public Promise<FrontendUserEntity> login(Email aLogin, String aPassword, CallBack<Object> onError) throws Exception
	{
		return map(getRestClient().login(aLogin == null ? null : aLogin.getValue(), aPassword, onError), FrontendUserEntity::new);
	}

	public Promise<Boolean> logout() throws Exception
	{
		return getRestClient().logout();
	}

	public Promise<FrontendUserRoleEntity[]> retrieveUserRoles() throws Exception
	{
		return map(getRestClient().retrieveUserRoles(), (JSONArray aJSON) ->
		{
			FrontendUserRoleEntity[] aRoles = new FrontendUserRoleEntity[aJSON.length()];
			for (int i = 0; i < aRoles.length; i++)
			{
				aRoles[i] = new FrontendUserRoleEntity(aJSON.getJSONObject(i));
			}
			return aRoles;
		});
	}

	public Promise<FrontendUserEntity> retrieveUser() throws Exception
	{
		return map(getRestClient().retrieveUser(), FrontendUserEntity::new);
	}

	public Promise<FrontendUserEntity> createUser() throws Exception
	{
		return map(getRestClient().createUser(), FrontendUserEntity::new);
	}

	public Promise<FrontendUserEntity> registerUser(FrontendUserEntity aUser) throws Exception
	{
		return map(getRestClient().registerUser(aUser.getData().getJSON()), FrontendUserEntity::new);
	}

	public Promise<FrontendUserEntity> updateUser(FrontendUserEntity aUser) throws Exception
	{
		return map(getRestClient().updateUser(aUser.getData().getJSON()), FrontendUserEntity::new);
	}

	// The server sends the new password to that login.
	public Promise<Boolean> resetPassword(Email aLogin) throws Exception
	{
		return getRestClient().resetPassword(aLogin == null ? null : aLogin.getValue());
	}
}
