// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: a button, image button or link.
package com.taldevia.applicationui.interaction;

import com.taldevia.applicationui.component.event.click.ClickProcessor;
import com.taldevia.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;

public abstract class UIInteraction<W, C> implements IUIInteraction<W, C>
{
	private final InteractionComponentType componentType;
	private final InteractionPosition position;
	private final ButtonKey key;
	private final String path;
	private final ClickProcessor<C> processor;

	public UIInteraction(InteractionComponentType aComponentType, InteractionPosition aPosition, ButtonKey aKey, String aPath, ClickProcessor<C> aProcessor)
	{
		componentType = aComponentType;
		position = aPosition;
		key = aKey;
		path = aPath;
		processor = aProcessor;
	}

	public abstract W buildAsButton(String aComponentId, C aClickData) throws Exception;

	public abstract W buildAsImageButton(String aComponentId, C aClickData) throws Exception;

	public abstract W buildAsLink(String aComponentId, C aClickData) throws Exception;

	// A missing component type is a button.
	@Override
	public W buildComponent(String aComponentId, C aClickData) throws Exception
	{
		if (componentType == InteractionComponentType.IMAGEBUTTON)
		{
			return buildAsImageButton(aComponentId, aClickData);
		}
		if (componentType == InteractionComponentType.LINK)
		{
			return buildAsLink(aComponentId, aClickData);
		}
		return buildAsButton(aComponentId, aClickData);
	}

	// The label key: the path (or name) when given, else the button key's own key.
	public String getFullLabel()
	{
		if (path != null && !path.isEmpty())
		{
			return path;
		}
		return key != null ? key.getKey() : "";
	}

	public ButtonKey getKey()
	{
		return key;
	}

	@Override
	public InteractionPosition getPosition()
	{
		return position;
	}

	public ClickProcessor<C> getProcessor()
	{
		return processor;
	}
}
