// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: typed view parameters over string pairs.
package com.taldevia.applicationui.navigation.parameter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

import com.taldevia.applicationui.view.UIView;
import com.taldevia.util.collection.CollectionUtil;

// All values are kept in the data P through the hooks getParameterValue / setParameterValue;
// the back url is nested as the JSON string of the back parameters.
public abstract class ViewParameters<P> implements IViewParameters<P>
{
	public static final String VIEW_IDENTIFIER = "view-identifier";
	public static final String VIEW_TITLE = "view-title";
	public static final String BACK_URL = "back-url";
	public static final String ACTION = "action";
	public static final String NEXT_VIEW = "next-view";
	public static final String ENTITY_NAME = "entity-name";
	public static final String ENTITY_ID = "entity-id";
	public static final String FIELD_NAME = "field-name";

	private static final String ACTION_BACK = "back";

	private final P data;

	protected ViewParameters(P aData)
	{
		data = aData;
	}

	protected ViewParameters()
	{
		data = createData();
	}

	protected abstract P createData();

	protected abstract IViewParameters<P> createEmpty() throws Exception;

	public abstract String getParameterValue(String aParameterName);

	@Override
	public abstract void setParameterValue(String aParameterName, String aParameterValue);

	public abstract void removeParameter(String aParameterName);

	public abstract Collection<String> getParameterNameList();

	@Override
	public P getData()
	{
		return data;
	}

	public boolean hasValue(String aKey)
	{
		String aValue = getParameterValue(aKey);
		return aValue != null && !aValue.isEmpty();
	}

	public String getString(String aKey, boolean isMandatory) throws Exception
	{
		if (!hasValue(aKey))
		{
			if (isMandatory)
			{
				throw new Exception("Missing view parameter(" + aKey + ")");
			}
			return null;
		}
		return getParameterValue(aKey);
	}

	public void setString(String aKey, String aValue)
	{
		if (aValue == null)
		{
			removeParameter(aKey);
		}
		else
		{
			setParameterValue(aKey, aValue);
		}
	}

	public Boolean getBoolean(String aKey, Boolean aDefault) throws Exception
	{
		String aValue = getString(aKey, false);
		return aValue == null ? aDefault : Boolean.valueOf(aValue);
	}

	public void setBoolean(String aKey, boolean aValue)
	{
		setString(aKey, String.valueOf(aValue));
	}

	// A comma-separated list.
	public String[] getStringList(String aKey, boolean isMandatory) throws Exception
	{
		String aValue = getString(aKey, isMandatory);
		if (aValue == null)
		{
			return null;
		}
		String[] aList = aValue.split(",");
		for (int i = 0; i < aList.length; i++)
		{
			aList[i] = aList[i].trim();
		}
		return aList;
	}

	@Override
	public String getViewIdentifier()
	{
		return getParameterValue(VIEW_IDENTIFIER);
	}

	@Override
	public void setViewIdentifier(String anIdentifier)
	{
		setString(VIEW_IDENTIFIER, anIdentifier);
	}

	@Override
	public String getViewTitle()
	{
		return getParameterValue(VIEW_TITLE);
	}

	public void setViewTitle(String aTitle)
	{
		setString(VIEW_TITLE, aTitle);
	}

	@Override
	public IViewParameters<P> getBackUrl() throws Exception
	{
		String aValue = getString(BACK_URL, false);
		if (aValue == null)
		{
			return null;
		}
		JSONObject aJSON = new JSONObject(aValue);
		IViewParameters<P> aBackUrl = createEmpty();
		for (String aKey : aJSON.keySet())
		{
			aBackUrl.setParameterValue(aKey, aJSON.getString(aKey));
		}
		return aBackUrl;
	}

	public void setBackUrl(IViewParameters<P> aBackUrl)
	{
		if (aBackUrl == null)
		{
			removeParameter(BACK_URL);
			return;
		}
		ViewParameters<?> aParameters = (ViewParameters<?>) aBackUrl;
		JSONObject aJSON = new JSONObject();
		for (String aKey : aParameters.getParameterNameList())
		{
			aJSON.put(aKey, aParameters.getParameterValue(aKey));
		}
		setString(BACK_URL, aJSON.toString());
	}

	@Override
	public void setAction(String anAction)
	{
		setString(ACTION, anAction);
	}

	public String getAction()
	{
		return getParameterValue(ACTION);
	}

	public boolean isActionBack()
	{
		return ACTION_BACK.equals(getAction());
	}

	@Override
	public boolean isNextView()
	{
		return Boolean.parseBoolean(getParameterValue(NEXT_VIEW));
	}

	public void setNextView(boolean isNextView)
	{
		setBoolean(NEXT_VIEW, isNextView);
	}

	public String getEntityName(boolean isMandatory) throws Exception
	{
		return getString(ENTITY_NAME, isMandatory);
	}

	@Override
	public void setEntityName(String anEntityName)
	{
		setString(ENTITY_NAME, anEntityName);
	}

	public Integer getEntityId(boolean isMandatory) throws Exception
	{
		String aValue = getString(ENTITY_ID, isMandatory);
		return aValue == null ? null : Integer.valueOf(aValue);
	}

	@Override
	public void setEntityId(Integer anEntityId)
	{
		setString(ENTITY_ID, anEntityId == null ? null : anEntityId.toString());
	}

	public String getFieldName(boolean isMandatory) throws Exception
	{
		return getString(FIELD_NAME, isMandatory);
	}

	@Override
	public void setFieldName(String aFieldName)
	{
		setString(FIELD_NAME, aFieldName);
	}

	// The view titles along the back url chain, root first; a root page ends the chain.
	public static List<String> getRecursiveViewPath(IViewParameters<?> aBackUrl) throws Exception
	{
		List<String> aPath = new ArrayList<>();
		IViewParameters<?> aCurrent = aBackUrl;
		while (aCurrent != null && !CollectionUtil.paramContained(aCurrent.getViewIdentifier(), UIView.ROOT_PAGES))
		{
			String aTitle = aCurrent.getViewTitle();
			aPath.add(0, aTitle != null ? aTitle : aCurrent.getViewIdentifier());
			aCurrent = aCurrent.getBackUrl();
		}
		return aPath;
	}

	@Override
	public String toString()
	{
		return String.valueOf(data);
	}
}
