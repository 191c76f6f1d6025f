// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: page arithmetic.
package com.taldevia.applicationui.component.list;

// Pages are numbered from 0; no items per page (0 or less) means everything on one page.
public final class PaginatorUtil
{
	private PaginatorUtil()
	{
	}

	public static long getNumberOfPage(long anItemsPerPage, long aSize)
	{
		if (anItemsPerPage <= 0)
		{
			return 1;
		}
		return Math.max(1, (aSize + anItemsPerPage - 1) / anItemsPerPage);
	}

	public static long getStart(long anItemsPerPage, long aSize, long aCurrentPage)
	{
		if (anItemsPerPage <= 0)
		{
			return 0;
		}
		long aPage = Math.min(Math.max(aCurrentPage, 0), getNumberOfPage(anItemsPerPage, aSize) - 1);
		return Math.min(aPage * anItemsPerPage, aSize);
	}

	public static long getEnd(long anItemsPerPage, long aSize, long aCurrentPage)
	{
		if (anItemsPerPage <= 0)
		{
			return aSize;
		}
		return Math.min(getStart(anItemsPerPage, aSize, aCurrentPage) + anItemsPerPage, aSize);
	}
}
