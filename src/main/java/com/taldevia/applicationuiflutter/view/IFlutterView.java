/*
 * Specializes the generic UI view contract to Flutter, binding it to Widget rendering,
 * BuildContext click data and string-map parameters. Several inherited methods are narrowed to
 * Flutter-specific processor, parameter and interaction types, and the view also exposes a modal
 * flag, a printable flag, an attached form and its backing component.
 */
package com.taldevia.applicationuiflutter.view;

import com.taldevia.applicationui.component.event.click.ClickProcessor;
import com.taldevia.applicationui.view.UIView;
import com.taldevia.applicationuiflutter.interaction.IFlutterInteraction;
import com.taldevia.applicationuiflutter.navigation.parameter.FlutterViewParameters;
import com.taldevia.applicationuiflutter.processor.FlutterViewProcessor;
import com.taldevia.applicationuiflutter.view.form.ViewForm;
import com.taldevia.applicationworkflow.interaction.action.WorkflowAction;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Widget;

import java.util.Map;

public interface IFlutterView extends UIView<Widget, BuildContext, Map<String, String>> {
	
	/**
	 * Gets full view identifier.
	 * @return view identifier
	 */
	public String getFullIdentifier();
	
	/**
	 * Covariant override so Flutter callers get the Flutter processor type without casting.
	 */
	@Override
	public FlutterViewProcessor getProcessor();
	
	public boolean isModal();
	
	@Override
	public FlutterViewParameters getViewParameters();
	
	/**
	 * Interactions are built from a workflow action plus a click processor keyed on BuildContext.
	 */
	@Override
	public IFlutterInteraction buildInteraction(WorkflowAction anAction, ClickProcessor<BuildContext> aClickProcessor);
	
	public ViewForm getApplicationForm();
	
	public void setApplicationForm(ViewForm aApplicationForm);
	
	public boolean isPrintable();
	
	public FlutterView getComponent();
	
}
