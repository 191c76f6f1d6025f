/*
 * Keeps FlutterMenu entries in insertion order; addMenu appends without any check for duplicates
 * or null.
 */
package com.taldevia.applicationuiflutter.component.menu;

import com.taldevia.util.collection.CollectionUtil;

import java.io.Serializable;
import java.util.ArrayList;

public class FlutterMenuList implements Serializable
{
	private static final long		serialVersionUID			= 1L;

	private final ArrayList<FlutterMenu>	menuList					= new ArrayList<FlutterMenu>();

	protected FlutterMenuList() throws Exception
	{
	}

	public void addMenu(FlutterMenu aMenu) throws Exception
	{
		menuList.add(aMenu);
	}

	public ArrayList<FlutterMenu> getMenuList()
	{
		// A new list is returned on each call, empty when nothing was added, so edits by callers
		// never reach the stored entries.
		ArrayList<FlutterMenu> aFinalMenuList = new ArrayList<>();
		if (!CollectionUtil.isEmptyOrNull(menuList))
		{
			aFinalMenuList.addAll(menuList);
		}
		return aFinalMenuList;
	}
}
