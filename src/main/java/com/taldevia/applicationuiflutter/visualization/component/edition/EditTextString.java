/*
 * A plain String text field with a text keyboard and no converter. One constructor caps input at
 * DEFAULT_SIZE (30) characters, the other takes the cap as aSize.
 */
package com.taldevia.applicationuiflutter.visualization.component.edition;

import com.taldevia.applicationuiflutter.visualization.component.select.model.FlutterModel;
import com.taldevia.flutter.libraries.services.TextInputType;
import com.taldevia.lang.flutter.taldevia.annotation.DartName;

public class EditTextString extends EditText<String> {
    public EditTextString(final String aPlaceHolder, final FlutterModel<String> aModel) throws Exception {
        super(aPlaceHolder, aModel, null, DEFAULT_SIZE, TextInputType.text);
    }

    /**
     * Given its own Dart name because Dart has no constructor overloading.
     */
    @DartName(name = "withSize")
    public EditTextString(final String aPlaceHolder, final FlutterModel<String> aModel, final int aSize) throws Exception {
        super(aPlaceHolder, aModel, null, aSize, TextInputType.text);
    }
}
