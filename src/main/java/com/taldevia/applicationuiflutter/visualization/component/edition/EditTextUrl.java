/*
 * A String text field that shows a URL keyboard, caps input at 30 characters and passes the
 * caller's converter through; the first argument becomes the placeholder.
 */
package com.taldevia.applicationuiflutter.visualization.component.edition;

import com.taldevia.applicationui.component.text.edition.ITextFieldValueConverter;
import com.taldevia.applicationuiflutter.visualization.component.select.model.FlutterModel;
import com.taldevia.flutter.libraries.services.TextInputType;

public class EditTextUrl extends EditText<String> {
    public EditTextUrl(
        final String aComponentId, final FlutterModel<String> aModel, final ITextFieldValueConverter<String> aConverter
    ) throws Exception {
        super(aComponentId, aModel, aConverter, DEFAULT_SIZE,  TextInputType.url);
    }
}
