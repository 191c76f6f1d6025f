/*
 * A text field for a ColorEnum model, limited to 7 characters with a text keyboard and no
 * converter, so its initial text comes from the enum value's toString.
 */
package com.taldevia.applicationuiflutter.visualization.component.edition;

import com.taldevia.applicationuiflutter.visualization.component.select.model.FlutterModel;
import com.taldevia.datatype.color.ColorEnum;
import com.taldevia.flutter.libraries.services.TextInputType;

public class EditTextColor extends EditText<ColorEnum> {
    public EditTextColor(
        final String aPlaceHolder, final FlutterModel<ColorEnum> aModel
    ) throws Exception {
        super(aPlaceHolder, aModel, null, 7, TextInputType.text);
    }
}
