// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: keeps or drops a choice.
package com.taldevia.applicationui.component.select.value;

@FunctionalInterface
public interface IChoiceFilter<T>
{
	boolean accept(T aChoice);
}
