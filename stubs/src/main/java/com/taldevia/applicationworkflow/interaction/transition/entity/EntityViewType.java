// Stand-in for the TALDEVIA workflow (com.taldevia.applicationworkflow), which is not available: the kinds of generated entity views, and their view identifiers.
package com.taldevia.applicationworkflow.interaction.transition.entity;

// Identifiers: view.entity.<code>.<entity>[.<field>], e.g. view.entity.display.book, view.entity.childlist.author.books.
public enum EntityViewType
{
	LIST("list"),
	LIST_LIST("listlist"),
	LIST_GRID("listgrid"),
	LIST_TABLE("listtable"),
	LIST_TREE("listtree"),
	DISPLAY("display"),
	EDIT("edit"),
	CREATE("create"),
	DELETE("delete"),
	CREATE_WITH_FIELD_NAME("createwithfieldname"),
	CHILD_LIST("childlist"),
	FILE_DATA_DETAIL("filedatadetail");

	private final String code;

	EntityViewType(String aCode)
	{
		code = aCode;
	}

	public String getCode()
	{
		return code;
	}

	public static String buildIdentifier(EntityViewType aType, String anEntityName)
	{
		return "view.entity." + aType.code + "." + anEntityName;
	}

	// For the types bound to a field of the entity (CREATE_WITH_FIELD_NAME, CHILD_LIST, FILE_DATA_DETAIL may name one).
	public static String buildIdentifier(EntityViewType aType, String anEntityName, String aFieldName)
	{
		return aFieldName == null ? buildIdentifier(aType, anEntityName) : buildIdentifier(aType, anEntityName) + "." + aFieldName;
	}

	public static String list(String anEntityName)
	{
		return buildIdentifier(LIST, anEntityName);
	}

	public static String listList(String anEntityName)
	{
		return buildIdentifier(LIST_LIST, anEntityName);
	}

	public static String listGrid(String anEntityName)
	{
		return buildIdentifier(LIST_GRID, anEntityName);
	}

	public static String listTable(String anEntityName)
	{
		return buildIdentifier(LIST_TABLE, anEntityName);
	}

	public static String listTree(String anEntityName)
	{
		return buildIdentifier(LIST_TREE, anEntityName);
	}

	public static String display(String anEntityName)
	{
		return buildIdentifier(DISPLAY, anEntityName);
	}

	public static String edit(String anEntityName)
	{
		return buildIdentifier(EDIT, anEntityName);
	}

	public static String create(String anEntityName)
	{
		return buildIdentifier(CREATE, anEntityName);
	}

	public static String delete(String anEntityName)
	{
		return buildIdentifier(DELETE, anEntityName);
	}

	public static String createWithFieldName(String aParentEntityName, String aFieldName)
	{
		return buildIdentifier(CREATE_WITH_FIELD_NAME, aParentEntityName, aFieldName);
	}

	public static String childList(String aParentEntityName, String aChildFieldName)
	{
		return buildIdentifier(CHILD_LIST, aParentEntityName, aChildFieldName);
	}

	public static String fileDataDetail(String anEntityName)
	{
		return buildIdentifier(FILE_DATA_DETAIL, anEntityName);
	}
}
