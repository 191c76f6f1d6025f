/*
 * Displays a boolean field as an image instead of text. True and false each map to a ButtonKey
 * image from the stage's image provider, and a null value shows nothing.
 */
package com.taldevia.applicationuiflutter.component.field;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationuiflutter.component.empty.Empty;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.IFlutterView;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Text;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.exception.DartException;

public class FieldDisplayValueViewBoolean extends FieldDisplayValueView {

	public FieldDisplayValueViewBoolean(IFlutterView aView, FrontendEntity anEntity, String aFieldName)
			throws Exception {
		super(aView, anEntity, aFieldName);
	}

	@Override
	public Widget build(BuildContext context) {
		try {
			// The cast assumes the field holds a Boolean; any other type throws
			// ClassCastException, which the catch below turns into an error text.
			Boolean aValue = (Boolean) this.getModelField().getValue(this.getEntity());
			if (aValue != null) {
				if(aValue.booleanValue()) {
					return FlutterStage.getStage().getImageProvider().buildImageComponent("value", ButtonKey.TRUE);
				} else {
					return FlutterStage.getStage().getImageProvider().buildImageComponent("value", ButtonKey.FALSE);
				}
			}
			return new Empty();
		} catch (Exception e) {
			this.error(new DartException(e), this);
			return new Text(e.getMessage());
		}
	}

}
