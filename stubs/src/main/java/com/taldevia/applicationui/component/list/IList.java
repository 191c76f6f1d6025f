// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: the pagination contract of a list component.
package com.taldevia.applicationui.component.list;

public interface IList
{
	long getRowCount();

	long getItemsPerPage();

	void setItemsPerPage(long aValue);

	long getCurrentPage();

	void setCurrentPage(long aValue);
}
