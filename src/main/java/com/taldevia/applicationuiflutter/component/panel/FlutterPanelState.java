/*
 * State that delegates build to its widget's build, printing the trace of any exception and
 * showing a FlutterText with the exception message instead.
 */
package com.taldevia.applicationuiflutter.component.panel;

import com.taldevia.applicationuiflutter.component.text.FlutterText;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.State;
import com.taldevia.flutter.libraries.widgets.Widget;

public class FlutterPanelState extends State<FlutterPanelStateful>
{
	private boolean repaintStatus = false;
	
	@Override
	public FlutterPanelStateful getWidget()
	{
		return super.widget;
	}
	
	public void repaint()
	{
		// Flipping the flag inside setState is what schedules a rebuild; the flag's value is never
		// read.
		setState(() -> 
		{
			repaintStatus = !repaintStatus;
		});
	}

	@Override
	public Widget build(BuildContext context) 
	{
		try
		{
			System.out.println(getWidget().getClass().getName() + " build");
			return getWidget().build(context);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return new FlutterText(e.getMessage());
		}
	}
}
