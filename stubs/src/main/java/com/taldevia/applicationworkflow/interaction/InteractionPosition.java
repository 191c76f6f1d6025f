// Stand-in for the TALDEVIA workflow (com.taldevia.applicationworkflow), which is not available: where an interaction is placed: in the page chrome or around the form.
package com.taldevia.applicationworkflow.interaction;

public enum InteractionPosition
{
	PAGE_HEADER,
	PAGE_DRAWER,
	PAGE_MENU,
	PAGE_FOOTER,
	FORM_TOP,
	FORM_BOTTOM,
	FORM_LEFT,
	FORM_RIGHT
}
