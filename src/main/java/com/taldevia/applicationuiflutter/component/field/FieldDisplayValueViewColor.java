/*
 * Displays a color field as its raw string value through the component provider's text builder. A
 * null value shows nothing, and errors show their message as FlutterText.
 */
package com.taldevia.applicationuiflutter.component.field;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationuiflutter.component.empty.Empty;
import com.taldevia.applicationuiflutter.component.text.FlutterText;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.IFlutterView;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.exception.DartException;

public class FieldDisplayValueViewColor extends FieldDisplayValueView {

	public FieldDisplayValueViewColor(IFlutterView aView, FrontendEntity anEntity, String aFieldName)
			throws Exception {
		super(aView, anEntity, aFieldName);
	}

	@Override
	public Widget build(BuildContext context) {
		try {
			// The cast requires the stored value to be a String; any other type fails here and is
			// reported by the catch.
			String aValue = (String)this.getModelField().getValue(this.getEntity());
			if (aValue != null) {
				return FlutterStage.getStage().getComponentProvider().buildText("value", aValue);
			}
			return new Empty();
		} catch (Exception e) {
			this.error(new DartException(e), this);
			return new FlutterText(e.getMessage());
		}
	}

}
