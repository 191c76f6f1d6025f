/*
 * Menu subtype whose constructor takes the parent menu, as Menu.addMenu supplies it.
 */
package com.taldevia.applicationuiflutter.component.menu;

import com.taldevia.flutter.libraries.widgets.Widget;

public class ChildMenu extends Menu
{	
	public ChildMenu(Menu aParentMenu, Widget aMenuContent)
	{
		super(aParentMenu, aMenuContent);
	}
}
