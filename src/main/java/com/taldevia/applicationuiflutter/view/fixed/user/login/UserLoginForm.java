/*
 * Logs a user in from a login and password typed into a UserLoginPasswordTypeView bound to a fresh
 * FrontendUserEntity, and opens the root view on success. loadData first asks the session whether
 * a kept connection logs the user in; the keptConnected flag it sets is read and cleared by the
 * next build, which then navigates to the root. onSubmit hands the typed values to the session
 * login and, on success, records the keep-connected choice in the preferences before navigating.
 * As an IFailureView it gives a failure label key and adds no failure buttons.
 */
package com.taldevia.applicationuiflutter.view.fixed.user.login;

import com.taldevia.applicationfrontend.domain.FrontendUserEntity;
import com.taldevia.applicationui.preferences.PreferencesProvider;
import com.taldevia.applicationuiflutter.component.user.UserLoginPasswordTypeView;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.FlutterView;
import com.taldevia.applicationuiflutter.view.IFlutterView;
import com.taldevia.applicationuiflutter.view.form.IFailureView;
import com.taldevia.flutter.dart.dart_async.FutureFactory;
import com.taldevia.flutter.dart.dart_core.Duration;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.State;
import com.taldevia.flutter.libraries.widgets.Text;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.callback.CallBack;
import com.taldevia.lang.callback.VoidCallBack;
import com.taldevia.lang.rest.Promise;

import java.io.Serializable;

public class UserLoginForm extends FlutterView implements IFailureView {
    /**
     * The entity the login view writes into; onSubmit reads the login and password back from it.
     */
    private final FrontendUserEntity user;
    private final UserLoginPasswordTypeView loginView;
    /**
     * Set by loadData when the kept-connection check ends with a logged session; cleared by the
     * first build that reads it.
     */
    private boolean keptConnected = false;

    public UserLoginForm() throws Exception {
        this.user = new FrontendUserEntity();
        this.loginView = new UserLoginPasswordTypeView(this.user);
    }

    @Override
    public String getViewIdentifier() throws Exception {
        return "view.user.login";
    }

    @Override
    protected Promise<?> loadData(final VoidCallBack after) throws Exception {
        // a user who asked to stay connected is logged in without typing
        FlutterSession.getSession().checkKeepConnected((VoidCallBack & Serializable) () -> {
            // isLogged is read inside the callback, so the flag reflects the session after the
            // check.
            this.keptConnected = FlutterSession.getSession().isLogged();
            after.call();
        }, after, (CallBack & Serializable) (e) -> System.out.println(((Throwable)e).getMessage()));
        // Returns a promise of null without waiting for the check; completion is signalled through
        // after from the callbacks above.
        return Promise.asyncReturn(null);
    }

    @Override
    public void onSubmit(final BuildContext aClickData) throws Exception {
        // A one-element array lets the failure lambda store the exception; a non-Exception value
        // is wrapped with its text. It is rethrown below only if that callback has run by the time
        // login returns.
        final Exception[] aFailure = new Exception[1];
        FlutterSession.getSession().login(this.user.getUserLogin(), this.user.getUserPassword(), (CallBack & Serializable) (e) -> {
            aFailure[0] = e instanceof Exception ? (Exception)e : new Exception(String.valueOf(e));
        }, (VoidCallBack & Serializable) () -> {
            try {
                final PreferencesProvider aPreferences = FlutterStage.getStage().getBeanProvider().getPreferencesProvider();
                // The keep-connected flag is written on every successful login; login and password
                // are stored only when the box is ticked.
                aPreferences.setUserKeepConnected(this.loginView.getKeepConnected());
                if (this.loginView.getKeepConnected()) {
                    aPreferences.setUserLogin(this.user.getUserLogin());
                    aPreferences.setUserPassword(this.user.getUserPassword());
                }
                this.getViewNavigator().navigateToRoot(aClickData);
            } catch (final Exception e) {
                e.printStackTrace();
                // A failure after login is printed and shown in the application form, and no
                // navigation happens.
                this.getApplicationForm().getState().updateError(e.getMessage());
            }
        });
        if (aFailure[0] != null) {
            throw aFailure[0];
        }
    }

    @Override
    public void buildInteractionList() throws Exception {
    }

    @Override
    public boolean handle(final Exception e) {
        return true;
    }

    @Override
    public String getFailureMessage() throws Exception {
        // Gives the label key view.user.login.failure-message, which a failure message view looks
        // up in the label provider.
        return this.getViewIdentifier() + ".failure-message";
    }

    @Override
    public void buildFailureButtonList(final IFlutterView aForm) throws Exception {
    }

    @Override
    public UserLoginForm.UserLoginFormState createState() {
        return new UserLoginForm.UserLoginFormState();
    }

    public class UserLoginFormState extends State<UserLoginForm> {
        public UserLoginForm getWidget() {
            return widget;
        }

        public Widget build(final BuildContext context) {
            try {
                if (this.getWidget().keptConnected) {
                    // The flag is cleared before the navigation is scheduled, so later rebuilds of
                    // this state do not navigate again.
                    this.getWidget().keptConnected = false;
                    // once this frame is built
                    FutureFactory.delayed(new Duration(Duration.DurationCreateParams.instance().seconds(0))).then(aValue -> {
                        try {
                            this.getWidget().getViewNavigator().navigateToRoot(context);
                        } catch (final Exception e) {
                            e.printStackTrace();
                        }
                    });
                }
                // The same login view instance is returned on every build, keeping what the user
                // typed.
                return this.getWidget().loginView;
            } catch (final Exception e) {
                e.printStackTrace();
                return new Text(e.getMessage());
            }
        }
    }
}
