// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: a paged data source for lists.
package com.taldevia.applicationui.component.list;

public interface UIDataProvider<T>
{
}
