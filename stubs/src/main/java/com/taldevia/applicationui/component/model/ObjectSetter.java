// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: writes a model value.
package com.taldevia.applicationui.component.model;

@FunctionalInterface
public interface ObjectSetter<T>
{
	void set(T aValue) throws Exception;
}
