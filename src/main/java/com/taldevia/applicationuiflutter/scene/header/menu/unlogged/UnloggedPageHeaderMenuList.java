/*
 * Header menu list for visitors who are not logged in; the constructor adds nothing, so the list
 * stays empty.
 */
package com.taldevia.applicationuiflutter.scene.header.menu.unlogged;

import com.taldevia.applicationuiflutter.component.menu.FlutterMenuList;
import com.taldevia.applicationuiflutter.view.IFlutterView;

public class UnloggedPageHeaderMenuList extends FlutterMenuList
{
    private static final long serialVersionUID = 1L;

    public UnloggedPageHeaderMenuList( IFlutterView aView ) throws Exception
    {
    }
}
