/*
 * A single-line text field bound to a model of any serializable type, and the base of the typed
 * edit fields. The constructor builds the field once through createInput, which subclasses may
 * override. The initial text comes from the model, formatted by the converter in the French locale
 * or else by toString. Every edit is parsed back, or stored as is, into the model. build wraps the
 * field in a bordered box 50 high.
 */
package com.taldevia.applicationuiflutter.visualization.component.edition;

import com.taldevia.applicationui.component.text.edition.ITextFieldValueConverter;
import com.taldevia.applicationuiflutter.LayoutUtil;
import com.taldevia.applicationuiflutter.component.panel.FlutterPanel;
import com.taldevia.applicationuiflutter.component.text.FlutterText;
import com.taldevia.applicationuiflutter.visualization.component.select.model.FlutterModel;
import com.taldevia.flutter.libraries.material.TextField;
import com.taldevia.flutter.libraries.services.LengthLimitingTextInputFormatter;
import com.taldevia.flutter.libraries.services.TextInputFormatter;
import com.taldevia.flutter.libraries.services.TextInputType;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.TextEditingController;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.flutter.taldevia.util.JavaToDart;

import java.io.Serializable;
import java.util.Locale;

public class EditText<T extends Serializable> extends FlutterPanel {
    /**
     * Default character limit, passed as aSize by several subclasses.
     */
    public static final int DEFAULT_SIZE = 30;
    private final TextField input;

    public EditText(
        final String aPlaceHolder,
        final FlutterModel<T> aModel,
        final ITextFieldValueConverter<T> aConverter,
        final int aSize,
        final TextInputType aKeyboardType
    ) throws Exception {
        // createInput runs inside the constructor, so an override executes before any subclass
        // field is initialised and must rely only on its parameters.
        this.input = this.createInput(aPlaceHolder, aModel, aConverter, aSize, aKeyboardType);
    }

    public TextField getInput() {
        return this.input;
    }

    protected TextField createInput(
        final String aPlaceHolder,
        final FlutterModel<T> aModel,
        final ITextFieldValueConverter<T> aConverter,
        final int aSize,
        final TextInputType aKeyboardType
    ) throws Exception {
        // Stays null when the model value is null, leaving the controller's text unset.
        String initialValue = null;
        final T initialModelValue = aModel.getObject();
        if (initialModelValue != null) {
            if (aConverter != null) {
                // Formatting here and parsing in onChanged both use Locale.FRENCH, so displayed
                // text and parsed input follow the same conventions.
                initialValue = aConverter.format(initialModelValue, Locale.FRENCH);
            } else {
                initialValue = initialModelValue.toString();
            }
        }

        TextEditingController controller = new TextEditingController();
        if(initialValue != null) {
            controller.text = initialValue;
        }

        // The length formatter caps input at aSize characters; with DEFAULT_SIZE, typing a 31st
        // character is rejected.
        return new TextField(
            TextField
                .TextFieldCreateParams
                .instance()
                .keyboardType(aKeyboardType)
                .controller(controller)
                .inputFormatters(JavaToDart.toList(new TextInputFormatter[]{new LengthLimitingTextInputFormatter(aSize)}))
                .onChanged((aText) -> {
                    // With a converter each edit is parsed; a parse failure is printed and
                    // setObject is skipped, so the model keeps its previous value.
                    if (aConverter != null) {
                        try {
                            final T value = aConverter.parse(aText, Locale.FRENCH);
                            aModel.setObject(value);
                        } catch (final Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Without a converter the raw text is stored as is through an unchecked
                        // cast.
                        try {
                            aModel.setObject((T)aText);
                        } catch (final Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
        );
    }

    @Override
    public Widget build(final BuildContext context) {
        try {
            // The field is placed in a box 50 high with a border of width 1 in the main color.
            return LayoutUtil.createSizedBoxHeight(
                50,
                LayoutUtil.createBordered(
                    this.input,
                    LayoutUtil.getMainColor(),
                    1,
                    0
                )
            );
        } catch (final Exception e) {
            e.printStackTrace();
            return new FlutterText(e.getMessage());
        }
    }
}
