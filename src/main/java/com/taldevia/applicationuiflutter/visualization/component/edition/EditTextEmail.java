/*
 * An EditText for String values that shows an email-address keyboard, limits input to DEFAULT_SIZE
 * (30) characters and passes the caller's converter through.
 */
package com.taldevia.applicationuiflutter.visualization.component.edition;

import com.taldevia.applicationui.component.text.edition.ITextFieldValueConverter;
import com.taldevia.applicationuiflutter.visualization.component.select.model.FlutterModel;
import com.taldevia.flutter.libraries.services.TextInputType;

public class EditTextEmail extends EditText<String> {
    public EditTextEmail(final String aPlaceHolder, final FlutterModel<String> aModel, final ITextFieldValueConverter<String> aConverter) throws Exception {
        super(aPlaceHolder, aModel, aConverter, DEFAULT_SIZE, TextInputType.emailAddress);
    }
}
