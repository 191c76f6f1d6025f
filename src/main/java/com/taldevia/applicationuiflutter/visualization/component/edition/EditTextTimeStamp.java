/*
 * A Date text field with a datetime keyboard and a 30-character cap; the caller's converter
 * formats the timestamp for display and parses each edit back into the model, and the first
 * argument becomes the placeholder.
 */
package com.taldevia.applicationuiflutter.visualization.component.edition;

import com.taldevia.applicationui.component.text.edition.ITextFieldValueConverter;
import com.taldevia.applicationuiflutter.visualization.component.select.model.FlutterModel;
import com.taldevia.flutter.libraries.services.TextInputType;

import java.util.Date;

public class EditTextTimeStamp extends EditText<Date> {
    public EditTextTimeStamp(
        final String aComponentId, final FlutterModel<Date> aModel, final ITextFieldValueConverter<Date> aConverter
    ) throws Exception {
        super(aComponentId, aModel, aConverter, DEFAULT_SIZE, TextInputType.datetime);
    }
}
