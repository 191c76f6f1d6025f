// Stand-in for the TALDEVIA front-end model (com.taldevia.applicationfrontend), which is not available: a user row.
package com.taldevia.applicationfrontend.domain;

import org.json.JSONObject;

import com.taldevia.datatype.email.Email;

// A row of the entity "user": login (an e-mail) and password are its fields "login" and "password".
public class FrontendUserEntity extends FrontendEntity
{
	private static final long serialVersionUID = 1L;

	public static final String ENTITY_NAME = "user";
	public static final String LOGIN = "login";
	public static final String PASSWORD = "password";

	public FrontendUserEntity()
	{
		this(new JSONObject());
	}

	public FrontendUserEntity(JSONObject aJSON)
	{
		super(ENTITY_NAME, aJSON);
	}

	public Email getUserLogin()
	{
		String aLogin = getData().getJSON().optString(LOGIN, "");
		return aLogin.isEmpty() ? null : new Email(aLogin);
	}

	public void setUserLogin(Email aLogin)
	{
		getData().getJSON().put(LOGIN, aLogin == null ? null : aLogin.getValue());
	}

	public String getUserPassword()
	{
		String aPassword = getData().getJSON().optString(PASSWORD, "");
		return aPassword.isEmpty() ? null : aPassword;
	}

	public void setUserPassword(String aPassword)
	{
		getData().getJSON().put(PASSWORD, aPassword);
	}

	@Override
	public FrontendUserEntity copy()
	{
		return new FrontendUserEntity(copyJSON());
	}
}
