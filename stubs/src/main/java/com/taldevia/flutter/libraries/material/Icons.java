// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: material's Icons (each icon is known by its name).
package com.taldevia.flutter.libraries.material;

import com.taldevia.flutter.libraries.widgets.IconData;

public class Icons
{
	/**
	 * Flutter's Icons hold code points in the MaterialIcons font; here nothing checks a name
	 * against that font.
	 */
	public static final IconData add_circle = new IconData("add_circle");
	public static final IconData check_circle = new IconData("check_circle");
	public static final IconData home = new IconData("home");
	public static final IconData delete = new IconData("delete");
	public static final IconData edit = new IconData("edit");
	public static final IconData zoom_in = new IconData("zoom_in");
	public static final IconData more = new IconData("more");
	public static final IconData account_box = new IconData("account_box");
	public static final IconData power_settings_new = new IconData("power_settings_new");
	public static final IconData exit_to_app = new IconData("exit_to_app");
	public static final IconData cached = new IconData("cached");
	public static final IconData arrow_back = new IconData("arrow_back");
	public static final IconData cancel = new IconData("cancel");
	public static final IconData close = new IconData("close");
	public static final IconData sort = new IconData("sort");
	public static final IconData select_all = new IconData("select_all");
	public static final IconData find_in_page = new IconData("find_in_page");
	public static final IconData filter_list = new IconData("filter_list");
	public static final IconData grid_view = new IconData("grid_view");
	public static final IconData list = new IconData("list");
	public static final IconData table_chart_sharp = new IconData("table_chart_sharp");
	public static final IconData account_tree_sharp = new IconData("account_tree_sharp");
	public static final IconData lens = new IconData("lens");
}
