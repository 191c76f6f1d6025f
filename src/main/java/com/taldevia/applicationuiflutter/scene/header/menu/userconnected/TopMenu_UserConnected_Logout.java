/*
 * Header entry that logs the user out: it clears the session's user state, turns off the stored
 * keep-connected preference, then navigates the view back to its root.
 */
package com.taldevia.applicationuiflutter.scene.header.menu.userconnected;

import com.taldevia.applicationui.component.event.click.ClickProcessor;
import com.taldevia.applicationuiflutter.component.menu.FlutterMenu;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.IFlutterView;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.flutter.libraries.widgets.BuildContext;

import java.io.Serializable;

public class TopMenu_UserConnected_Logout extends FlutterMenu
{
    public TopMenu_UserConnected_Logout( IFlutterView aView ) throws Exception
    {
        super( ButtonKey.LOGOUT, ButtonKey.LOGOUT.getKey(), (ClickProcessor & Serializable) (( aEvent ) ->
        {
            FlutterSession.getSession().logout();
            // Turning the flag off stops checkKeepConnected from logging back in with stored
            // credentials. The call runs after logout(), so if logout() throws, the flag stays set
            // and no navigation happens.
            FlutterStage.getStage().getBeanProvider().getPreferencesProvider().setUserKeepConnected( false );
            aView.getViewNavigator().navigateToRoot( (BuildContext) aEvent );
        }));
    }
}
