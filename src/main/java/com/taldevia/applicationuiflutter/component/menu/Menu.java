/*
 * Models a tree of menu widgets: each node holds its content widget, its parent link and an
 * ordered list of ChildMenu nodes created through addMenu. Depth comes from walking up the parent
 * links. When built, a node with children becomes a popup button that shows its content and lists
 * each child as an item; a node without children renders only its content.
 */
package com.taldevia.applicationuiflutter.component.menu;

import com.taldevia.flutter.dart.dart_ui.Offset;
import com.taldevia.flutter.libraries.material.PopupMenuButton;
import com.taldevia.flutter.libraries.material.PopupMenuEntry;
import com.taldevia.flutter.libraries.material.PopupMenuItem;
import com.taldevia.flutter.libraries.painting.EdgeInsetsFactory;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.StatelessWidget;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.flutter.taldevia.util.JavaToDart;
import com.taldevia.util.collection.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class Menu extends StatelessWidget
{
	private final Menu			parentMenu;
	private final Widget			content;

	private final ArrayList<ChildMenu>	menuList			= new ArrayList<ChildMenu>();

	protected Menu(Widget	aMenuContent)
	{
		this(null, aMenuContent);
	}
	
	protected Menu(Menu aParentMenu, Widget	aMenuContent)
	{
		this.parentMenu = aParentMenu;
		this.content = aMenuContent;
	}

	/**
	 * Recurses up the parent chain: a root returns 0, its child 1, a grandchild 2.
	 */
	public int getLevel()
	{
		if (parentMenu != null)
		{
			return parentMenu.getLevel() + 1;
		}
		return 0;
	}
	
	/**
	 * The new child's parent is this menu, so its level is one more than this one's; it is
	 * returned so further entries can be nested under it.
	 */
	public ChildMenu addMenu(Widget	aMenuContent)
	{
		ChildMenu aMenu = new ChildMenu(this, aMenuContent);
		
		menuList.add(aMenu);
		
		return aMenu;
	}
	
	public boolean hasChildMenu()
	{
		return !CollectionUtil.isEmptyOrNull(menuList);
	}

	@Override
	public Widget build(BuildContext context)
	{
		if (hasChildMenu())
		{
			return new PopupMenuButton(
				PopupMenuButton.PopupMenuButtonCreateParams.instance()
					.offset(Offset.zero)
					.padding(EdgeInsetsFactory.all(8.0))
					.enabled(true)
					.captureInheritedThemes(true)
					.onSelected(value ->
					{
					})
					.child(content)
					.itemBuilder((BuildContext aContext) -> 
				{
					List<PopupMenuEntry<Menu>> aChildWidgetList = new ArrayList<>();
					
					// Each child serves as both the shown widget and the selected value of its
					// item, and items keep menuList order.
					for(Menu child : menuList)
					{
						PopupMenuItem<Menu> item = new PopupMenuItem<>(
							PopupMenuItem.PopupMenuItemCreateParams.instance()
								.child(child)
								.value(child));
						
						aChildWidgetList.add(item);
					}
					
					return JavaToDart.toList(aChildWidgetList);
				}));
		}
		
		return content;
	}
}
