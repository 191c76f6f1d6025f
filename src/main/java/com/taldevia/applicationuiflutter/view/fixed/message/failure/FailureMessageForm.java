/*
 * Shows the failure text of another view and lets that view supply the buttons. The source is an
 * IFailureView given at construction. Its getFailureMessage gives a label key, which the state's
 * build looks up in the stage's label provider for the session language and shows in red.
 * Submitting does nothing.
 */
package com.taldevia.applicationuiflutter.view.fixed.message.failure;

import com.taldevia.applicationuiflutter.component.text.FlutterText;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.FlutterView;
import com.taldevia.applicationuiflutter.view.form.IFailureView;
import com.taldevia.datatype.color.ColorEnum;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.State;
import com.taldevia.flutter.libraries.widgets.Text;
import com.taldevia.flutter.libraries.widgets.Widget;

public class FailureMessageForm extends FlutterView {
    private final IFailureView source;

    public FailureMessageForm(final IFailureView aSource) throws Exception {
        this.source = aSource;
    }

    @Override
    public String getViewIdentifier() throws Exception {
        return "view.message.failure";
    }

    @Override
    public void onSubmit(final BuildContext aClickData) throws Exception {
    }

    @Override
    public void buildInteractionList() throws Exception {
        // Passes this form to the source so the source can add its failure buttons to it; the form
        // adds none of its own.
        this.source.buildFailureButtonList(this);
    }

    @Override
    public FailureMessageForm.FailureMessageFormState createState() {
        return new FailureMessageForm.FailureMessageFormState();
    }

    public class FailureMessageFormState extends State<FailureMessageForm> {
        public FailureMessageForm getWidget() {
            return widget;
        }

        public Widget build(final BuildContext context) {
            try {
                // The key comes from the source, so each failing view chooses its own text; any
                // failure in the lookup is printed and its message shown as plain text, so build
                // still returns a widget.
                final String aMessage = FlutterStage.getStage().getLabelProvider().getLabel(FlutterSession.getSession().getLanguage(), this.getWidget().source.getFailureMessage());
                return new FlutterText(aMessage, ColorEnum.RED);
            } catch (final Exception e) {
                e.printStackTrace();
                return new Text(e.getMessage());
            }
        }
    }
}
