/*
 * Shows a URL editor for one entity field, bound to a FieldStringModel built from the entity and
 * its model field rather than to the simple field model. Values pass through a converter whose
 * formatter and parser leave the text as it is.
 */
package com.taldevia.applicationuiflutter.component.field;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationui.component.text.edition.ConverterFormater;
import com.taldevia.applicationui.component.text.edition.ConverterParser;
import com.taldevia.applicationui.component.text.edition.TextFieldValueConverter;
import com.taldevia.applicationuiflutter.component.field.model.FieldStringModel;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.IFlutterView;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Text;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.exception.DartException;

import java.io.Serializable;

public class FieldEditValueViewUrl extends FieldEditValueView {

	public FieldEditValueViewUrl(final IFlutterView aView, final FrontendEntity anEntity, final String aFieldName)
			throws Exception {
		super(aView, anEntity, aFieldName);
	}

	@Override
	public Widget build(final BuildContext context) {
		try {
			// The model is built afresh on every build from getEntity and getModelField.
			return FlutterStage.getStage().getComponentProvider().buildEditUrl("value",
					new FieldStringModel(getEntity(), getModelField()),
					new TextFieldValueConverter((ConverterFormater & Serializable) (aValue, aLocale) -> {
						return (String) aValue;
					}, (ConverterParser & Serializable) (aValue, aLocale) -> {
						// Parsing returns the typed text unchanged, with no URL checking and no
						// locale handling.
						return aValue;
					}));
		} catch (final Exception error) {
			// Any exception, including one from the converter setup, is reported through error as
			// a DartException and replaced by a Text showing its message.
			error(new DartException(error), this);
			return new Text(error.getMessage());
		}
	}
}
