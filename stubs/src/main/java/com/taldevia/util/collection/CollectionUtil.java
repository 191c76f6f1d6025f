// Stand-in for the TALDEVIA framework utilities (com.taldevia.util), which are not available: collection helpers.
package com.taldevia.util.collection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class CollectionUtil
{
	private CollectionUtil()
	{
	}

	public static boolean isEmptyOrNull(Collection<?> aCollection)
	{
		return aCollection == null || aCollection.isEmpty();
	}

	public static boolean isEmptyOrNull(Map<?, ?> aMap)
	{
		return aMap == null || aMap.isEmpty();
	}

	public static boolean isEmptyOrNull(Object[] anArray)
	{
		return anArray == null || anArray.length == 0;
	}

	// True when aValue (not null) equals one of the candidates.
	@SafeVarargs
	public static <T> boolean paramContained(T aValue, T... aCandidates)
	{
		if (aValue == null || aCandidates == null)
		{
			return false;
		}
		for (T aCandidate : aCandidates)
		{
			if (Objects.equals(aValue, aCandidate))
			{
				return true;
			}
		}
		return false;
	}

	public static int getLength(Object[] anArray)
	{
		return anArray == null ? 0 : anArray.length;
	}

	public static int getLength(Collection<?> aCollection)
	{
		return aCollection == null ? 0 : aCollection.size();
	}

	// A modifiable list of the given values.
	@SafeVarargs
	public static <T> List<T> asList(T... aValues)
	{
		return aValues == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(aValues));
	}
}
