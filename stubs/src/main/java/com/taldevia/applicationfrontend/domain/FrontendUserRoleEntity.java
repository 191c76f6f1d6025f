// Stand-in for the TALDEVIA front-end model (com.taldevia.applicationfrontend), which is not available: a role of the logged user.
package com.taldevia.applicationfrontend.domain;

import org.json.JSONObject;

// JSON: {"name": "ADMIN" | "USER"}.
public class FrontendUserRoleEntity extends FrontendEntity
{
	private static final long serialVersionUID = 1L;

	public static final String ENTITY_NAME = "role";
	public static final String ADMIN = "ADMIN";
	public static final String USER = "USER";

	public FrontendUserRoleEntity(JSONObject aJSON)
	{
		super(ENTITY_NAME, aJSON);
	}

	public String getName()
	{
		return getData().getJSON().optString("name", "");
	}

	public boolean isAdmin()
	{
		return ADMIN.equals(getName());
	}

	public boolean isUser()
	{
		return USER.equals(getName());
	}
}
