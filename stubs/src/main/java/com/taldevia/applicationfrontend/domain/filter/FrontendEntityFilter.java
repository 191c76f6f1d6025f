// Stand-in for the TALDEVIA front-end model (com.taldevia.applicationfrontend), which is not available: the field filters of a list, all of which a row must pass.
package com.taldevia.applicationfrontend.domain.filter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationui.data.DataManager;
import com.taldevia.lang.rest.Promise;

// At most one filter per field name.
public class FrontendEntityFilter
{
	private final Map<String, FieldFilter> filters = new LinkedHashMap<>();

	public void addFilter(FieldFilter aFilter)
	{
		filters.put(aFilter.getFieldName(), aFilter);
	}

	public void clear()
	{
		filters.clear();
	}

	public Promise<List<FrontendEntity>> filter(DataManager aDataManager, List<FrontendEntity> anEntities)
	{
		return keep(anEntities, this::acceptAll);
	}

	// The rows that pass the test, in their order; a test that fails fails the promise
	static Promise<List<FrontendEntity>> keep(List<FrontendEntity> anEntities, RowTest aTest)
	{
		try
		{
			List<FrontendEntity> aResult = new ArrayList<>();
			for (FrontendEntity anEntity : anEntities)
			{
				if (aTest.accept(anEntity))
				{
					aResult.add(anEntity);
				}
			}
			return Promise.asyncReturn(aResult);
		}
		catch (Exception e)
		{
			return Promise.asyncError(e);
		}
	}

	interface RowTest
	{
		boolean accept(FrontendEntity anEntity) throws Exception;
	}

	private boolean acceptAll(FrontendEntity anEntity) throws Exception
	{
		for (FieldFilter aFilter : filters.values())
		{
			if (!aFilter.accept(anEntity))
			{
				return false;
			}
		}
		return true;
	}
}
