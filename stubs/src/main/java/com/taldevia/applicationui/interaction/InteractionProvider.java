// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: the interactions of a scene, by position.
package com.taldevia.applicationui.interaction;

import java.util.ArrayList;
import java.util.List;

import com.taldevia.applicationworkflow.interaction.InteractionPosition;

public class InteractionProvider<W, C>
{
	private final List<IUIInteraction<W, C>> interactions = new ArrayList<>();
	private final List<InteractionListContainer<C>> containers = new ArrayList<>();

	public void addInteraction(IUIInteraction<W, C> anInteraction)
	{
		interactions.add(anInteraction);
	}

	public void clearAll()
	{
		interactions.clear();
	}

	// The interactions at a position, in the order they were added; never null.
	public List<IUIInteraction<W, C>> getInteractions(InteractionPosition aPosition)
	{
		List<IUIInteraction<W, C>> aList = new ArrayList<>();
		for (IUIInteraction<W, C> anInteraction : interactions)
		{
			if (anInteraction.getPosition() == aPosition)
			{
				aList.add(anInteraction);
			}
		}
		return aList;
	}

	public boolean hasPosition(InteractionPosition aPosition)
	{
		return !getInteractions(aPosition).isEmpty();
	}

	// A container registers itself each time it is built: keep it once.
	public void register(InteractionListContainer<C> aContainer)
	{
		for (InteractionListContainer<C> aRegistered : containers)
		{
			if (aRegistered == aContainer)
			{
				return;
			}
		}
		containers.add(aContainer);
	}

	public void refreshAll(C aClickData) throws Exception
	{
		for (InteractionListContainer<C> aContainer : new ArrayList<>(containers))
		{
			aContainer.refresh(aClickData);
		}
	}
}
