/*
 * Lists the four sides where a button can be placed: top, bottom, left or right.
 */
package com.taldevia.applicationuiflutter.component.button;

public enum ButtonPosition {

	TOP,
	BOTTOM,
	LEFT,
	RIGHT;
}
