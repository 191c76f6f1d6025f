// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: widgets' IconData (known here by its Icons name).
package com.taldevia.flutter.libraries.widgets;

public class IconData
{
	public final String name;

	public IconData(String aName)
	{
		name = aName;
	}
}
