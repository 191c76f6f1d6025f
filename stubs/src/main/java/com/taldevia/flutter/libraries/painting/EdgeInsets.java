// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: painting's EdgeInsets.
package com.taldevia.flutter.libraries.painting;

public class EdgeInsets
{
	public final double left;
	public final double top;
	public final double right;
	public final double bottom;

	EdgeInsets(double aLeft, double aTop, double aRight, double aBottom)
	{
		left = aLeft;
		top = aTop;
		right = aRight;
		bottom = aBottom;
	}
}
