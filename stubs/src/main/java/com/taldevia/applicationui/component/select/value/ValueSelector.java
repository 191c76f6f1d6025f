// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: a selector over a model.
package com.taldevia.applicationui.component.select.value;

import java.io.Serializable;

import com.taldevia.applicationui.component.model.ObjectModel;

// Keeps its settings, builds its input, then shows the model's current value in it.
public abstract class ValueSelector<V extends Serializable>
{
	private final ObjectModel<V> model;
	private final IChoiceDisplayer<V> displayer;
	private final IChoiceProvider<V> provider;
	private final IChoiceFilter<V> filter;
	private final boolean allAllowed;
	private final boolean emptyAllowed;
	private final ISelectValue<V> input;

	protected ValueSelector(ObjectModel<V> aModel, IChoiceDisplayer<V> aDisplayer, IChoiceProvider<V> aProvider, IChoiceFilter<V> aFilter, boolean isAllAllowed, boolean isEmptyAllowed) throws Exception
	{
		model = aModel;
		displayer = aDisplayer;
		provider = aProvider;
		filter = aFilter;
		allAllowed = isAllAllowed;
		emptyAllowed = isEmptyAllowed;
		input = createInput();
		V aValue = model != null ? model.getObject() : null;
		if (aValue != null)
		{
			input.setSelectedValue(aValue, false);
		}
	}

	protected abstract ISelectValue<V> createInput() throws Exception;

	public ISelectValue<V> getInput()
	{
		return input;
	}

	public ObjectModel<V> getModel()
	{
		return model;
	}

	public IChoiceDisplayer<V> getDisplayer()
	{
		return displayer;
	}

	public IChoiceProvider<V> getProvider()
	{
		return provider;
	}

	public IChoiceFilter<V> getFilter()
	{
		return filter;
	}

	public boolean isAllAllowed()
	{
		return allAllowed;
	}

	public boolean isEmptyAllowed()
	{
		return emptyAllowed;
	}
}
