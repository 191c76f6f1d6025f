// Stand-in for the TALDEVIA workflow (com.taldevia.applicationworkflow), which is not available: the kinds of buttons (icon and default label).
package com.taldevia.applicationworkflow.interaction.button;

public enum ButtonKey
{
	ACCOUNT,
	ADD,
	BACK,
	CANCEL,
	CLOSE,
	DELETE,
	DETAIL,
	DISPLAY,
	DISPLAY_GRID,
	DISPLAY_LIST,
	DISPLAY_TABLE,
	DISPLAY_TREE,
	DOWNLOAD,
	EDIT,
	FALSE,
	FILTER,
	HOME,
	IMPORT,
	LOGIN,
	LOGOUT,
	NO_IMAGE,
	REGISTRATION,
	RELOAD,
	SAVE,
	SEARCH,
	SELECT,
	SORT,
	TRUE,
	VALIDATE;

	// The label key and image id: the name in lower case (e.g. "display_grid").
	public String getKey()
	{
		return name().toLowerCase();
	}
}
