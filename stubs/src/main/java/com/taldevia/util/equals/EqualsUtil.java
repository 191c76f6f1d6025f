// Stand-in for the TALDEVIA framework utilities (com.taldevia.util), which are not available: null-safe equality.
package com.taldevia.util.equals;

import java.util.Objects;

public final class EqualsUtil
{
	private EqualsUtil()
	{
	}

	public static boolean equals(Object aFirst, Object aSecond)
	{
		return Objects.equals(aFirst, aSecond);
	}
}
