// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: a displayer of enum constants by name.
package com.taldevia.applicationui.component.select.value;

public class DefaultEnumChoiceDiplayer<E extends Enum<E>> implements IChoiceDisplayer<E>
{
	private static final long serialVersionUID = 1L;

	@Override
	public String getNoSelectionLabel() throws Exception
	{
		return DefaultStringChoiceDisplayer.NO_VALUE;
	}

	@Override
	public String getEmptyLabel() throws Exception
	{
		return DefaultStringChoiceDisplayer.NO_VALUE;
	}

	@Override
	public String getChoiceName(E aChoice) throws Exception
	{
		return aChoice.name();
	}

	@Override
	public String getChoiceId(E aChoice) throws Exception
	{
		return aChoice.name();
	}
}
