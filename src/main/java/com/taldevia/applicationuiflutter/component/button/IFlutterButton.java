/*
 * Extends the generic button contract with access to the Flutter view a button belongs to and the
 * widget that renders it.
 */
package com.taldevia.applicationuiflutter.component.button;

import com.taldevia.applicationui.image.IButton;
import com.taldevia.applicationuiflutter.view.IFlutterView;
import com.taldevia.flutter.libraries.widgets.Widget;

public interface IFlutterButton extends IButton {

	public IFlutterView getForm();
	public Widget getButton();
}
