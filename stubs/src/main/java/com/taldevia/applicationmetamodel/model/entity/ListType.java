// Stand-in for the TALDEVIA meta-model (com.taldevia.applicationmetamodel), which is not available: how an entity list is shown.
package com.taldevia.applicationmetamodel.model.entity;

public enum ListType
{
	LIST,
	GRID
}
