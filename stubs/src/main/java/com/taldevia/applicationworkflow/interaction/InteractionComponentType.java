// Stand-in for the TALDEVIA workflow (com.taldevia.applicationworkflow), which is not available: how an interaction is drawn.
package com.taldevia.applicationworkflow.interaction;

public enum InteractionComponentType
{
	BUTTON,
	IMAGEBUTTON,
	LINK
}
