// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: a displayer over two functions.
package com.taldevia.applicationui.component.select.value;

// A missing label shows as the usual "----".
public class DefaultChoiceDisplayer<T> implements IChoiceDisplayer<T>
{
	private static final long serialVersionUID = 1L;

	// Turns a choice into its name or its id.
	@FunctionalInterface
	public interface ChoiceText<T>
	{
		String apply(T aChoice) throws Exception;
	}

	private final String noSelectionLabel;
	private final String emptyLabel;
	private final ChoiceText<T> name;
	private final ChoiceText<T> id;

	public DefaultChoiceDisplayer(String aNoSelectionLabel, String anEmptyLabel, ChoiceText<T> aName, ChoiceText<T> anId)
	{
		noSelectionLabel = aNoSelectionLabel;
		emptyLabel = anEmptyLabel;
		name = aName;
		id = anId;
	}

	@Override
	public String getNoSelectionLabel() throws Exception
	{
		return noSelectionLabel != null ? noSelectionLabel : DefaultStringChoiceDisplayer.NO_VALUE;
	}

	@Override
	public String getEmptyLabel() throws Exception
	{
		return emptyLabel != null ? emptyLabel : DefaultStringChoiceDisplayer.NO_VALUE;
	}

	@Override
	public String getChoiceName(T aChoice) throws Exception
	{
		return name.apply(aChoice);
	}

	@Override
	public String getChoiceId(T aChoice) throws Exception
	{
		return id.apply(aChoice);
	}
}
