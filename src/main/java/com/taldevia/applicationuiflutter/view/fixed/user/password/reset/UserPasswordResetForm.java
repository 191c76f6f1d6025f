/*
 * Lets a user enter a login and asks the session's user manager to reset that login's password.
 * The constructor creates one empty user entity, and the state's build hands that same object to
 * UserLoginTypeView, so the login edited there is the one onSubmit reads. onSubmit blocks until
 * the reset promise settles. The success message key is derived from the view identifier.
 */
package com.taldevia.applicationuiflutter.view.fixed.user.password.reset;

import com.taldevia.applicationfrontend.domain.FrontendUserEntity;
import com.taldevia.applicationuiflutter.component.user.UserLoginTypeView;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.applicationuiflutter.view.FlutterView;
import com.taldevia.applicationuiflutter.view.IFlutterView;
import com.taldevia.applicationuiflutter.view.form.ISuccessView;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.State;
import com.taldevia.flutter.libraries.widgets.Text;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.rest.Promise;

public class UserPasswordResetForm extends FlutterView implements ISuccessView {
    /**
     * Shared by the form and its state: the login component edits it and onSubmit reads its login,
     * so it must stay the same instance for the life of the form.
     */
    private final FrontendUserEntity user;

    public UserPasswordResetForm() throws Exception {
        this.user = new FrontendUserEntity();
    }

    @Override
    public String getViewIdentifier() throws Exception {
        return "view.user.password.reset";
    }

    @Override
    public void onSubmit(final BuildContext aClickData) throws Exception {
        // Promise.await holds the call until the reset settles, so an exception from the reset
        // leaves onSubmit as an exception rather than being lost.
        Promise.await(FlutterSession.getSession().getUserManager().resetPassword(this.user.getUserLogin()));
    }

    @Override
    public void buildInteractionList() throws Exception {
    }

    @Override
    public String getSuccessMessage() throws Exception {
        // With the identifier above this yields "view.user.password.reset.success-message".
        return this.getViewIdentifier() + ".success-message";
    }

    @Override
    public void buildSuccessButtonList(final IFlutterView aForm) throws Exception {
    }

    @Override
    public UserPasswordResetForm.UserPasswordResetFormState createState() {
        return new UserPasswordResetForm.UserPasswordResetFormState();
    }

    public class UserPasswordResetFormState extends State<UserPasswordResetForm> {
        public UserPasswordResetForm getWidget() {
            return widget;
        }

        public Widget build(final BuildContext context) {
            // If the login component cannot be built, the exception message is shown as text so
            // the build still returns a widget.
            try {
                return new UserLoginTypeView(this.getWidget().user);
            } catch (final Exception e) {
                e.printStackTrace();
                return new Text(e.getMessage());
            }
        }
    }
}
