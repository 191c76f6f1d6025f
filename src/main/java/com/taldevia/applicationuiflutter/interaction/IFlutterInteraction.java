package com.taldevia.applicationuiflutter.interaction;

import com.taldevia.applicationui.interaction.IUIInteraction;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Widget;

/**
 * Common features of all interaction capable objects of Flutter framework.<br>
 * An interaction allows to present or retrieve information.<br>
 * @see IUIInteraction<Widget, BuildContext><br>
 */
public interface IFlutterInteraction extends IUIInteraction<Widget, BuildContext> {
	// This interface does not contain any additional operation
}
