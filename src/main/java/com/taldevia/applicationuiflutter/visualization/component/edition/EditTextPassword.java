/*
 * A password field for a String model. It overrides createInput to build a text field with
 * obscured input, the placeholder as hint text and no field border, keeping the aSize character
 * limit. The converter argument is ignored, so the model's text is shown and stored as is.
 */
package com.taldevia.applicationuiflutter.visualization.component.edition;

import com.taldevia.applicationui.component.text.edition.ITextFieldValueConverter;
import com.taldevia.applicationuiflutter.visualization.component.select.model.FlutterModel;
import com.taldevia.flutter.libraries.material.InputBorder;
import com.taldevia.flutter.libraries.material.InputDecoration;
import com.taldevia.flutter.libraries.material.TextField;
import com.taldevia.flutter.libraries.services.LengthLimitingTextInputFormatter;
import com.taldevia.flutter.libraries.services.TextInputFormatter;
import com.taldevia.flutter.libraries.services.TextInputType;
import com.taldevia.flutter.libraries.widgets.TextEditingController;
import com.taldevia.lang.flutter.taldevia.util.JavaToDart;

public class EditTextPassword extends EditText<String> {
    public EditTextPassword(final String aPlaceHolder, final FlutterModel<String> aModel, final int aSize) throws Exception {
        // The base constructor calls the overridden createInput below with this null converter and
        // the text keyboard.
        super(aPlaceHolder, aModel, null, aSize, TextInputType.text);
    }

    @Override
    protected TextField createInput(
        final String aPlaceHolder,
        final FlutterModel<String> aModel,
        final ITextFieldValueConverter<String> aConverter,
        final int aSize,
        final TextInputType aKeyboardType
    ) throws Exception {
        // A null model value leaves the controller empty; otherwise the field starts with the
        // model's text.
        String initialValue = null;
        final String initialModelValue = aModel.getObject();
        if (initialModelValue != null) {
            initialValue = initialModelValue;
        }

        TextEditingController controller = new TextEditingController();
        if(initialValue != null) {
            controller.text = initialValue;
        }

        // Each edit writes the raw text to the model; an exception from setObject is printed, not
        // rethrown.
        return new TextField(
            TextField
                .TextFieldCreateParams
                .instance()
                .keyboardType(aKeyboardType)
                .controller(controller)
                .inputFormatters(JavaToDart.toList(new TextInputFormatter[]{new LengthLimitingTextInputFormatter(aSize)}))
                .decoration(new InputDecoration(
                    InputDecoration.InputDecorationCreateParams.instance()
                        .border(InputBorder.none)
                        .hintText(aPlaceHolder)
                ))
                .obscureText(Boolean.TRUE)
                .onChanged((aText) -> {
                    try {
                        aModel.setObject(aText);
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                })
        );
    }
}
