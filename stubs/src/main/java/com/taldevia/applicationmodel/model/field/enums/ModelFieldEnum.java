// Stand-in for the TALDEVIA application model (com.taldevia.applicationmodel), which is not available: a field holding one of a list of named values (stored as the value name).
package com.taldevia.applicationmodel.model.field.enums;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.taldevia.applicationmodel.model.field.ModelField;
import com.taldevia.applicationmodel.model.field.properties.ModelFieldProperties;

public class ModelFieldEnum extends ModelField
{
	private static final long serialVersionUID = 1L;

	private final Map<String, ModelFieldEnumValue> values = new LinkedHashMap<>();

	public ModelFieldEnum(String aName, ModelFieldProperties aProperties, List<String> aValueNames)
	{
		super(aName, aProperties);
		for (String aValueName : aValueNames)
		{
			values.put(aValueName, new ModelFieldEnumValue(aValueName));
		}
	}

	// The values by name, in declaration order.
	public Map<String, ModelFieldEnumValue> getValues()
	{
		return Collections.unmodifiableMap(values);
	}
}
