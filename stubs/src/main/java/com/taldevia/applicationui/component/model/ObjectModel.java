// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: a value holder bound to a component.
package com.taldevia.applicationui.component.model;

import java.io.Serializable;

public abstract class ObjectModel<T> implements Serializable
{
	private static final long serialVersionUID = 1L;

	public abstract T getObject() throws Exception;

	public abstract void setObject(T aValue) throws Exception;
}
