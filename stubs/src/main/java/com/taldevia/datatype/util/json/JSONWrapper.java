// Stand-in for the TALDEVIA framework data types (com.taldevia.datatype), which are not available: a JSON value holder, and ${path} patterns resolved against JSON.
package com.taldevia.datatype.util.json;

import java.io.Serializable;

import org.json.JSONObject;

import com.taldevia.datatype.color.ColorEnum;

public class JSONWrapper implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final JSONObject json;

	public JSONWrapper(JSONObject aJSON)
	{
		json = aJSON;
	}

	public JSONObject getJSON()
	{
		return json;
	}

	// The colour named by the value at aKey, or null when it is missing.
	public ColorEnum getColorEnum(String aKey)
	{
		String aName = json.optString(aKey, "");
		return aName.isEmpty() ? null : ColorEnum.valueOf(aName.toUpperCase());
	}

	@Override
	public String toString()
	{
		return json.toString();
	}

	// Replaces each ${path.to.value} of aContent by the value at that dotted path of aContext
	// (missing or null: empty string). Text without "${" comes back unchanged.
	public static String extractPattern(JSONObject aContext, String aContent)
	{
		if (aContent == null || !aContent.contains("${"))
		{
			return aContent;
		}
		StringBuilder aResult = new StringBuilder();
		int aPosition = 0;
		int aStart = aContent.indexOf("${");
		while (aStart >= 0)
		{
			int anEnd = aContent.indexOf('}', aStart + 2);
			if (anEnd < 0)
			{
				break;
			}
			aResult.append(aContent, aPosition, aStart);
			aResult.append(getValue(aContext, aContent.substring(aStart + 2, anEnd).trim()));
			aPosition = anEnd + 1;
			aStart = aContent.indexOf("${", aPosition);
		}
		aResult.append(aContent.substring(aPosition));
		return aResult.toString();
	}

	private static String getValue(JSONObject aContext, String aPath)
	{
		Object aValue = aContext;
		for (String aKey : aPath.split("\\."))
		{
			if (!(aValue instanceof JSONObject))
			{
				return "";
			}
			aValue = ((JSONObject) aValue).opt(aKey);
		}
		return aValue == null || aValue == JSONObject.NULL ? "" : aValue.toString();
	}
}
