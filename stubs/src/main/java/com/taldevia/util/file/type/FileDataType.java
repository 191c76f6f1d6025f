// Stand-in for the TALDEVIA framework utilities (com.taldevia.util), which are not available: the broad kind of a file.
package com.taldevia.util.file.type;

public enum FileDataType
{
	IMAGE,
	DOCUMENT,
	OTHER
}
