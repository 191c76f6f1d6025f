// Stand-in for the TALDEVIA framework utilities (com.taldevia.util), which are not available: string helpers.
package com.taldevia.util.string;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class StringUtil
{
	private StringUtil()
	{
	}

	public static boolean isEmptyOrNull(String aValue)
	{
		return aValue == null || aValue.isEmpty();
	}

	// The lines of a text (\n, \r\n or \r ends), without their line ends.
	public static List<String> getLines(String aContent)
	{
		if (aContent == null)
		{
			return new ArrayList<>();
		}
		return new ArrayList<>(Arrays.asList(aContent.split("\r\n|\r|\n")));
	}
}
