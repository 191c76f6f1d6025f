/*
 * Top of a menu tree: built with no parent, so its level is 0.
 */
package com.taldevia.applicationuiflutter.component.menu;

import com.taldevia.flutter.libraries.widgets.Widget;

public class RootMenu extends Menu
{	
	public RootMenu(Widget	aMenuContent)
	{
		super(aMenuContent);
	}
}
