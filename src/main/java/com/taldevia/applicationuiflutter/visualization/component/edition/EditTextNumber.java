/*
 * An EditText for any Number type that shows a numeric keyboard; the caller's converter formats
 * and parses the value, and aSize caps the character count.
 */
package com.taldevia.applicationuiflutter.visualization.component.edition;

import com.taldevia.applicationui.component.text.edition.ITextFieldValueConverter;
import com.taldevia.applicationuiflutter.visualization.component.select.model.FlutterModel;
import com.taldevia.flutter.libraries.services.TextInputType;

public class EditTextNumber<T extends Number> extends EditText<T> {
    public EditTextNumber(final String aPlaceHolder, final FlutterModel<T> aModel, final ITextFieldValueConverter<T> aConverter, final int aSize) throws Exception {
        super(aPlaceHolder, aModel, aConverter, aSize, TextInputType.number);
    }
}
