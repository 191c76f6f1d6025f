/*
 * Classifies a button as a plain button, a menu entry or a parameter.
 */
package com.taldevia.applicationuiflutter.component.button;

public enum ButtonType {

	BUTTON,
	MENU,
	PARAMETER;
}
