// Stand-in for the TALDEVIA front-end model (com.taldevia.applicationfrontend), which is not available: a free-text search: a row passes when one of its fields does.
package com.taldevia.applicationfrontend.domain.filter;

import java.util.ArrayList;
import java.util.List;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationfrontend.domain.filter.contains.FieldFilterContains;
import com.taldevia.applicationui.data.DataManager;
import com.taldevia.lang.rest.Promise;

// Filters are told apart by their id; with no filter every row passes.
public class SearchFilter
{
	private final List<FieldFilterContains> filters = new ArrayList<>();

	public void addFilter(FieldFilterContains aFilter)
	{
		removeFilter(aFilter);
		filters.add(aFilter);
	}

	public void removeFilter(FieldFilterContains aFilter)
	{
		filters.removeIf(aRegistered -> aRegistered.getId().equals(aFilter.getId()));
	}

	public void clear()
	{
		filters.clear();
	}

	public Promise<List<FrontendEntity>> filter(DataManager aDataManager, List<FrontendEntity> anEntities)
	{
		return FrontendEntityFilter.keep(anEntities, this::acceptAny);
	}

	private boolean acceptAny(FrontendEntity anEntity) throws Exception
	{
		if (filters.isEmpty())
		{
			return true;
		}
		for (FieldFilterContains aFilter : filters)
		{
			if (aFilter.accept(anEntity))
			{
				return true;
			}
		}
		return false;
	}
}
