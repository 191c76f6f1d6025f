// Stand-in for the TALDEVIA front-end model (com.taldevia.applicationfrontend), which is not available: the labels of the interface, per language.
package com.taldevia.applicationfrontend.label;

import java.io.StringReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import com.taldevia.applicationmetamodel.model.entity.system.language.LanguageCode;

// Labels come as .properties lines (key=value); a later load of a key wins. A missing label gives its key.
// View names are keyed by the lower-case view identifier, field names by "<entity>.<field>".
public abstract class FrontEndLabelProvider
{
	private final Map<String, Map<String, String>> labels = new HashMap<>();

	protected abstract void load() throws Exception;

	// Forgets the labels, then loads them again.
	public void initialize() throws Exception
	{
		labels.clear();
		load();
	}

	protected void loadLabels(LanguageCode aLanguage, List<String> aLines) throws Exception
	{
		Properties aProperties = new Properties();
		aProperties.load(new StringReader(String.join("\n", aLines)));
		Map<String, String> aLabels = getDefaultLabels(aLanguage);
		for (String aKey : aProperties.stringPropertyNames())
		{
			aLabels.put(aKey, aProperties.getProperty(aKey));
		}
	}

	protected Map<String, String> getDefaultLabels(LanguageCode aLanguage)
	{
		return labels.computeIfAbsent(aLanguage.name(), aName -> new HashMap<>());
	}

	public String getLabel(String aLanguage, String aKey)
	{
		return getLabelWithDefaultValue(aLanguage, aKey, aKey);
	}

	public String getLabelWithDefaultValue(String aLanguage, String aKey, String aDefaultValue)
	{
		Map<String, String> aLabels = aLanguage == null ? null : labels.get(aLanguage.toUpperCase());
		String aLabel = aLabels == null || aKey == null ? null : aLabels.get(aKey);
		return aLabel != null ? aLabel : aDefaultValue;
	}

	public String getViewName(String aLanguage, String aViewIdentifier)
	{
		return getLabel(aLanguage, aViewIdentifier);
	}

	public String getFieldName(String aLanguage, String anEntityName, String aFieldName)
	{
		return getLabelWithDefaultValue(aLanguage, anEntityName + "." + aFieldName, aFieldName);
	}
}
