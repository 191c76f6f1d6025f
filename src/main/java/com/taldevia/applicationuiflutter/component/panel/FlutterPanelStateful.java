/*
 * Stateful panel base that remembers the state it last created, so repaint can ask that state to
 * rebuild; subclasses supply build, which the state calls.
 */
package com.taldevia.applicationuiflutter.component.panel;

import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.StatefulWidget;
import com.taldevia.flutter.libraries.widgets.Widget;

public abstract class FlutterPanelStateful extends StatefulWidget
{	
	private FlutterPanelState currentState = null;
	
	protected FlutterPanelStateful()
	{
	}
	
	@Override
	public FlutterPanelState createState()
	{
		currentState = createInternalState();
		return currentState;
	}
	
	/**
	 * Must follow createState: before then currentState is null and this throws
	 * NullPointerException.
	 */
	public void repaint()
	{
		currentState.repaint();
	}
	
	protected FlutterPanelState createInternalState()
	{
		return new FlutterPanelState();
	}

	protected abstract Widget build(BuildContext aContext) throws Exception;
}
