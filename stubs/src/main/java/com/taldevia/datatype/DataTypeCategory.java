// Stand-in for the TALDEVIA framework data types (com.taldevia.datatype), which are not available: broad kinds of data types.
package com.taldevia.datatype;

public enum DataTypeCategory
{
	STRING,
	NUMBER,
	DATE,
	BOOLEAN,
	BINARY
}
