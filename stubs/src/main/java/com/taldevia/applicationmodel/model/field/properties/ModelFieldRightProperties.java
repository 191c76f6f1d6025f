// Stand-in for the TALDEVIA application model (com.taldevia.applicationmodel), which is not available: the rights on a field.
package com.taldevia.applicationmodel.model.field.properties;

import java.io.Serializable;

public class ModelFieldRightProperties implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final boolean visible;
	private final boolean editable;

	public ModelFieldRightProperties(boolean isVisible, boolean isEditable)
	{
		visible = isVisible;
		editable = isEditable;
	}

	public boolean isVisible()
	{
		return visible;
	}

	public boolean isEditable()
	{
		return editable;
	}
}
