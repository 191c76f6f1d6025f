/*
 * Shows nothing by wrapping a Text built from an empty string.
 */
package com.taldevia.applicationuiflutter.component.empty;

import com.taldevia.flutter.libraries.widgets.Text;

public class Empty extends Text {
	
	public Empty() {
		super("");
	}

}
