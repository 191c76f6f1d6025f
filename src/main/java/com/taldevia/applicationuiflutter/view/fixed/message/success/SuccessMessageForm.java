/*
 * Shows the success text of another view and lets that view supply the buttons. The ISuccessView
 * given at construction gives a label key through getSuccessMessage, and the state's build looks
 * that key up for the session language. The text is then drawn by the stage's component provider
 * as a title with the id success-message. Submitting does nothing.
 */
package com.taldevia.applicationuiflutter.view.fixed.message.success;

import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.FlutterView;
import com.taldevia.applicationuiflutter.view.form.ISuccessView;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.State;
import com.taldevia.flutter.libraries.widgets.Text;
import com.taldevia.flutter.libraries.widgets.Widget;

public class SuccessMessageForm extends FlutterView {
    private final ISuccessView source;

    public SuccessMessageForm(final ISuccessView aSource) throws Exception {
        this.source = aSource;
    }

    @Override
    public String getViewIdentifier() throws Exception {
        return "view.message.success";
    }

    @Override
    public void onSubmit(final BuildContext aClickData) throws Exception {
    }

    @Override
    public void buildInteractionList() throws Exception {
        // The buttons come from the source, which receives this form to add them to.
        this.source.buildSuccessButtonList(this);
    }

    @Override
    public SuccessMessageForm.SuccessMessageFormState createState() {
        return new SuccessMessageForm.SuccessMessageFormState();
    }

    public class SuccessMessageFormState extends State<SuccessMessageForm> {
        public SuccessMessageForm getWidget() {
            return widget;
        }

        public Widget build(final BuildContext context) {
            try {
                // A failure in the lookup or the title is printed and its message shown as plain
                // text, so build still returns a widget.
                final String aMessage = FlutterStage.getStage().getLabelProvider().getLabel(FlutterSession.getSession().getLanguage(), this.getWidget().source.getSuccessMessage());
                return FlutterStage.getStage().getComponentProvider().buildTitle("success-message", aMessage);
            } catch (final Exception e) {
                e.printStackTrace();
                return new Text(e.getMessage());
            }
        }
    }
}
