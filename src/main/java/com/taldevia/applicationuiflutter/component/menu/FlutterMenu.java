/*
 * Builds page-header button interactions: every constructor passes BUTTON type and PAGE_HEADER
 * position to FlutterInteraction, with a key, a path, or both. The first three build their click
 * handler as a lambda cast to the intersection of ClickProcessor and Serializable, so the handler
 * object is itself serializable. On click, that handler asks the view's navigator to go to the
 * given destination, using the click's BuildContext and passing false. The last two constructors
 * take a processor from the caller instead.
 */
package com.taldevia.applicationuiflutter.component.menu;

import com.taldevia.applicationui.component.event.click.ClickProcessor;
import com.taldevia.applicationuiflutter.interaction.FlutterInteraction;
import com.taldevia.applicationuiflutter.view.IFlutterView;
import com.taldevia.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.flutter.libraries.widgets.BuildContext;

import java.io.Serializable;

public class FlutterMenu extends FlutterInteraction
{
	public FlutterMenu(IFlutterView aView, ButtonKey aKey, String aPath, String aDestination) throws Exception
	{
		super(InteractionComponentType.BUTTON, InteractionPosition.PAGE_HEADER, aKey, aPath, (ClickProcessor<BuildContext> & Serializable)
		context -> 
		{
			aView.getViewNavigator().navigateToKey(context, aDestination, false);
		});
	}

	public FlutterMenu(IFlutterView aView, ButtonKey aKey, String aDestination) throws Exception
	{
		super(InteractionComponentType.BUTTON, InteractionPosition.PAGE_HEADER, aKey, (ClickProcessor<BuildContext> & Serializable)
		context -> 
		{
			aView.getViewNavigator().navigateToKey(context, aDestination, false);
		});
	}

	public FlutterMenu(IFlutterView aView, String aPath, String aDestination) throws Exception
	{
		super(InteractionComponentType.BUTTON, InteractionPosition.PAGE_HEADER, aPath, (ClickProcessor<BuildContext> & Serializable)
		context -> 
		{
			aView.getViewNavigator().navigateToKey(context, aDestination, false);
		});
	}

	public FlutterMenu(ButtonKey aKey, String aPath, ClickProcessor<BuildContext> aProcessor) throws Exception
	{
		super(InteractionComponentType.BUTTON, InteractionPosition.PAGE_HEADER, aKey, aPath, aProcessor);
	}

	/**
	 * The null is cast to ButtonKey so the call binds to the key-and-path superclass constructor,
	 * leaving this menu without a key.
	 */
	public FlutterMenu(String aPath, ClickProcessor<BuildContext> aProcessor) throws Exception
	{
		super(InteractionComponentType.BUTTON, InteractionPosition.PAGE_HEADER, (ButtonKey) null, aPath, aProcessor);
	}
}
