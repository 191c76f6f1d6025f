/*
 * A stateful widget that hosts a scene's view inside a Form and switches between an error widget,
 * a loading spinner and the view's component. The constructor registers itself with the view. The
 * state's initState gives its GlobalKey back to the widget through setFormKey, and createState
 * keeps the state so that callers can drive startLoading, endLoading and updateError. Submits go
 * through onSubmit, which delegates to the view and may navigate to a failure message form. load
 * is passed straight to the view.
 */
package com.taldevia.applicationuiflutter.view.form;

import com.taldevia.applicationuiflutter.scene.FlutterScene;
import com.taldevia.applicationuiflutter.view.fixed.message.failure.FailureMessageForm;
import com.taldevia.flutter.libraries.material.CircularProgressIndicator;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Center;
import com.taldevia.flutter.libraries.widgets.ErrorWidget;
import com.taldevia.flutter.libraries.widgets.Form;
import com.taldevia.flutter.libraries.widgets.FormState;
import com.taldevia.flutter.libraries.widgets.GlobalKey;
import com.taldevia.flutter.libraries.widgets.State;
import com.taldevia.flutter.libraries.widgets.StatefulWidget;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.callback.VoidCallBack;
import com.taldevia.lang.rest.Promise;

public class ViewForm extends StatefulWidget {
    private final FlutterScene scene;
    /**
     * Null until the state's initState runs; getFormKey returns null before that.
     */
    private GlobalKey<FormState> formKey = null;
    /**
     * Set only by createState, so getState returns null until the framework has created the state.
     */
    private ViewForm.ViewFormState state = null;

    public ViewForm(final FlutterScene aScene) throws Exception {
        this.scene = aScene;
        // The view is bound to this form at construction, before any state exists.
        this.scene.getView().setApplicationForm(this);
    }

    public GlobalKey<FormState> getFormKey() {
        return this.formKey;
    }

    public void setFormKey(final GlobalKey<FormState> formKey) {
        this.formKey = formKey;
    }

    public final Promise<?> load(final VoidCallBack after) throws Exception {
        return this.scene.getView().load(after);
    }

    /**
     * Returns true only when the view's onSubmit completes without throwing; every failure path
     * ends in false.
     */
    public boolean onSubmit(final BuildContext aClickData) {
        try {
            this.scene.getView().onSubmit(aClickData);
            return true;
        } catch (final Exception e) {
            // A failure screen is shown only when the view implements IFailureView and its handle
            // accepts this exception; any other exception is just printed.
            if (this.scene.getView() instanceof IFailureView && ((IFailureView)this.scene.getView()).handle(e)) {
                try {
                    final FailureMessageForm aFailureForm = new FailureMessageForm((IFailureView)this.scene.getView());
                    this.scene.getView().getViewNavigator().navigateToDestination(aClickData, aFailureForm);
                } catch (final Exception e2) {
                    e2.printStackTrace();
                }
            } else {
                e.printStackTrace();
            }
        }
        return false;
    }

    public ViewForm.ViewFormState getState() {
        return this.state;
    }

    @Override
    public ViewForm.ViewFormState createState() {
        this.state = new ViewForm.ViewFormState();
        return this.state;
    }

    public class ViewFormState extends State<ViewForm> {
        /**
         * This one key is both set on the Form in build and handed to the widget in initState, so
         * getFormKey and the Form refer to the same FormState.
         */
        private final GlobalKey<FormState> key = new GlobalKey<>();
        private boolean loading = false;
        private String error = null;

        public void startLoading() {
            this.setState(() -> {
                ViewFormState.this.loading = true;
            });
        }

        public void endLoading() {
            this.setState(() -> {
                ViewFormState.this.loading = false;
            });
        }

        /**
         * Loading is cleared as well, so a reported error always replaces the spinner.
         */
        public void updateError(final String anError) {
            this.setState(() -> {
                ViewFormState.this.loading = false;
                ViewFormState.this.error = anError;
            });
        }

        public ViewForm getWidget() {
            return widget;
        }

        @Override
        public void initState() {
            super.initState();
            this.getWidget().setFormKey(this.key);
        }

        public Widget build(final BuildContext context) {
            // The error takes priority over loading; only updateError with null clears it and
            // brings the form back.
            if (this.error != null) {
                return new ErrorWidget(this.error);
            } else if (this.loading) {
                return new Center(Center.CenterCreateParams.instance().child(new CircularProgressIndicator()));
            } else {
                return new Form(
                        Form.FormCreateParams
                                .instance()
                                .key(this.key)
                                .child(new Center(
                                        Center.CenterCreateParams
                                                .instance()
                                                .child(this.getWidget().scene.getView().getComponent())
                                ))
                );
            }
        }
    }
}
