/*
 * Admin header entry: on click it asks the session to reload the model through the admin manager,
 * then sends the view back to its root.
 */
package com.taldevia.applicationuiflutter.scene.header.menu.reload;

import com.taldevia.applicationui.component.event.click.ClickProcessor;
import com.taldevia.applicationuiflutter.component.menu.FlutterMenu;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.applicationuiflutter.view.IFlutterView;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.flutter.libraries.widgets.BuildContext;

import java.io.Serializable;

public class TopMenu_ReloadModel extends FlutterMenu
{
    public TopMenu_ReloadModel( IFlutterView aView ) throws Exception
    {
        // The handler is cast to an intersection with Serializable so it can be serialized along
        // with the menu. The click event is cast to BuildContext for navigation.
        super( ButtonKey.RELOAD, "ReloadModel", (ClickProcessor & Serializable) (( aEvent ) ->
        {
            FlutterSession.getSession().reloadModel();
            aView.getViewNavigator().navigateToRoot( (BuildContext) aEvent );
        }));
    }
}
