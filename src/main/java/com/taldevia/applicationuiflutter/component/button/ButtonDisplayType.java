/*
 * Lists the ways a button can be displayed: link, image, text with image, or text.
 */
package com.taldevia.applicationuiflutter.component.button;

public enum ButtonDisplayType {

	LINK,
	IMAGE,
	TEXT_IMAGE,
	TEXT;
}
