// Stand-in for the TALDEVIA framework utilities (com.taldevia.util), which are not available: a registry key, equal by class and sub key.
package com.taldevia.util.registry;

import java.io.Serializable;
import java.util.Objects;

public abstract class RegistryKey implements Serializable
{
	private static final long serialVersionUID = 1L;

	public abstract String getSubKey();

	@Override
	public boolean equals(Object anObject)
	{
		if (this == anObject)
		{
			return true;
		}
		if (anObject == null || anObject.getClass() != getClass())
		{
			return false;
		}
		return Objects.equals(getSubKey(), ((RegistryKey) anObject).getSubKey());
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(getClass().getName(), getSubKey());
	}

	@Override
	public String toString()
	{
		return getClass().getSimpleName() + "(" + getSubKey() + ")";
	}
}
