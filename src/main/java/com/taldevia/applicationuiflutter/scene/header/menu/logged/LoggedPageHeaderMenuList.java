/*
 * Builds the header menu for a logged-in user. It always adds a logout entry. It adds model-reload
 * and workflow-reload entries only when the current session reports an admin role. Every entry
 * gets the same view, so its click handler can navigate back to the root.
 */
package com.taldevia.applicationuiflutter.scene.header.menu.logged;

import com.taldevia.applicationuiflutter.component.menu.FlutterMenuList;
import com.taldevia.applicationuiflutter.scene.header.menu.reload.TopMenu_ReloadModel;
import com.taldevia.applicationuiflutter.scene.header.menu.reload.TopMenu_ReloadWorkflow;
import com.taldevia.applicationuiflutter.scene.header.menu.userconnected.TopMenu_UserConnected_Logout;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.applicationuiflutter.view.IFlutterView;

public class LoggedPageHeaderMenuList extends FlutterMenuList
{
    private static final long serialVersionUID = 1L;

    public LoggedPageHeaderMenuList( IFlutterView aView ) throws Exception
    {
        addMenu( new TopMenu_UserConnected_Logout( aView ) );
        // The role is checked once, at construction. A role change later leaves an existing list
        // as it is. getSession() returns null until FlutterSession.initialize() has run.
        if ( FlutterSession.getSession().isAdmin() )
        {
            addMenu( new TopMenu_ReloadModel( aView ) );
            addMenu( new TopMenu_ReloadWorkflow( aView ) );
        }
    }
}
