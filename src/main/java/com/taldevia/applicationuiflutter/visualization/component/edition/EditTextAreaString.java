/*
 * A multi-line text field bound to a String model, with the placeholder shown as hint text. The
 * field is built once in the constructor from the model's current value, and each edit writes the
 * full text back into the model. build only wraps the field in a border in the main color.
 */
package com.taldevia.applicationuiflutter.visualization.component.edition;

import com.taldevia.applicationuiflutter.LayoutUtil;
import com.taldevia.applicationuiflutter.component.panel.FlutterPanel;
import com.taldevia.applicationuiflutter.component.text.FlutterText;
import com.taldevia.applicationuiflutter.visualization.component.select.model.FlutterModel;
import com.taldevia.flutter.libraries.material.InputBorder;
import com.taldevia.flutter.libraries.material.InputDecoration;
import com.taldevia.flutter.libraries.material.TextField;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.TextEditingController;
import com.taldevia.flutter.libraries.widgets.Widget;

public class EditTextAreaString extends FlutterPanel {
    /**
     * Default column and row counts offered to callers of the constructor.
     */
    public static final int DEFAULT_SIZE = 60;
    public static final int DEFAULT_ROWS = 10;
    private final TextField input;

    public EditTextAreaString(
            final String aPlaceHolder,
            final FlutterModel<String> aModel,
            final int cols,
            final int rows
    ) throws Exception {
        // A null model value leaves the controller empty; otherwise the field starts with the
        // model's text.
        TextEditingController controller = new TextEditingController();
        if(aModel.getObject() != null) {
            controller.text = aModel.getObject();
        }

        // rows caps the field through maxLines; the decoration turns off the field's own border
        // and build supplies the outer one.
        this.input = new TextField(
                TextField.TextFieldCreateParams.instance()
                        .maxLines(rows)
                        .controller(controller)
                        .decoration(new InputDecoration(
                                InputDecoration.InputDecorationCreateParams.instance()
                                        .border(InputBorder.none)
                                        .hintText(aPlaceHolder)
                        ))
                        .onChanged((aText) -> {
                            // Edits are stored unconverted; an exception from setObject is
                            // printed, not rethrown.
                            try {
                                aModel.setObject(aText);
                            } catch (final Exception e) {
                                e.printStackTrace();
                            }
                        })
        );
    }

    public TextField getInput() {
        return this.input;
    }

    @Override
    public Widget build(final BuildContext context) {
        // The border is 1 wide in the main color; any failure is shown as text instead of the
        // field.
        try {
            return LayoutUtil.createBordered(
                    this.input,
                    LayoutUtil.getMainColor(),
                    1,
                    0
            );
        } catch (final Exception e) {
            e.printStackTrace();
            return new FlutterText(e.getMessage());
        }
    }
}
