// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: the orientation of a container.
package com.taldevia.applicationui.component.orientation;

public enum UIOrientation
{
	HORIZONTAL,
	VERTICAL
}
