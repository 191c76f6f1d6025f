/*
 * Shows a time editor for one entity field: build asks the stage's component provider for a time
 * input bound to the simple field model, keyed "value".
 */
package com.taldevia.applicationuiflutter.component.field;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.IFlutterView;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Text;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.exception.DartException;

public class FieldEditValueViewTime extends FieldEditValueView {

	public FieldEditValueViewTime(final IFlutterView aView, final FrontendEntity anEntity, final String aFieldName)
			throws Exception {
		super(aView, anEntity, aFieldName);
	}

	@Override
	public Widget build(final BuildContext context) {
		try {
			return FlutterStage.getStage().getComponentProvider().buildEditTime("value", createSimpleFieldModel());
		} catch (final Exception error) {
			// A failure is reported through error as a DartException, and a Text with the
			// exception message stands in for the editor.
			error(new DartException(error), this);
			return new Text(error.getMessage());
		}
	}
}
