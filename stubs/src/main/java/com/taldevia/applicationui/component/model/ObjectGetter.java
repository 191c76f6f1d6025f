// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: reads a model value.
package com.taldevia.applicationui.component.model;

@FunctionalInterface
public interface ObjectGetter<T>
{
	T get() throws Exception;
}
