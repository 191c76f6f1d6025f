// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: an item of a selector: a value, or the "all" or "empty" marker.
package com.taldevia.applicationui.component.select.value.model;

import java.io.Serializable;
import java.util.Objects;

public class ValueItem<V> implements Serializable
{
	private static final long serialVersionUID = 1L;

	private static final String ALL = "all";
	private static final String EMPTY = "empty";

	private final V data;
	private final String label;

	private ValueItem(V aData, String aLabel)
	{
		data = aData;
		label = aLabel;
	}

	public static <V> ValueItem<V> buildAll()
	{
		return new ValueItem<>(null, ALL);
	}

	public static <V> ValueItem<V> buildEmpty()
	{
		return new ValueItem<>(null, EMPTY);
	}

	public static <V> ValueItem<V> fromData(V aData)
	{
		return new ValueItem<>(aData, null);
	}

	public V getData()
	{
		return data;
	}

	public String getLabel()
	{
		return label;
	}

	public boolean isAll()
	{
		return data == null && ALL.equals(label);
	}

	public boolean isEmpty()
	{
		return data == null && EMPTY.equals(label);
	}

	@Override
	public boolean equals(Object anObject)
	{
		if (!(anObject instanceof ValueItem))
		{
			return false;
		}
		ValueItem<?> anItem = (ValueItem<?>) anObject;
		return Objects.equals(data, anItem.data) && Objects.equals(label, anItem.label);
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(data, label);
	}
}
