// Stand-in for the TALDEVIA framework data types (com.taldevia.datatype), which are not available: the comparisons a field filter makes.
package com.taldevia.datatype.util.checker;

public enum CheckType
{
	CONTAINS,
	NOTCONTAINS,
	EQUALS,
	NOTEQUALS,
	LOWER,
	UPPER,
	LOWER_OR_EQUALS,
	UPPER_OR_EQUALS,
	NULL,
	NOTNULL
}
