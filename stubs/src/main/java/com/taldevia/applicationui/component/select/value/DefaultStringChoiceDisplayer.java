// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: a displayer of strings as they are.
package com.taldevia.applicationui.component.select.value;

public class DefaultStringChoiceDisplayer implements IChoiceDisplayer<String>
{
	private static final long serialVersionUID = 1L;

	// The label of the empty and "all" choices.
	public static final String NO_VALUE = "----";

	@Override
	public String getNoSelectionLabel() throws Exception
	{
		return NO_VALUE;
	}

	@Override
	public String getEmptyLabel() throws Exception
	{
		return NO_VALUE;
	}

	@Override
	public String getChoiceName(String aChoice) throws Exception
	{
		return aChoice;
	}

	@Override
	public String getChoiceId(String aChoice) throws Exception
	{
		return aChoice;
	}
}
