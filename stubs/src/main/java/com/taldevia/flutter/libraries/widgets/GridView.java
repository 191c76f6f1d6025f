// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: widgets' GridView (made by GridViewFactory.builder).
package com.taldevia.flutter.libraries.widgets;

public class GridView extends Widget
{
	public final GridViewFactory.GridViewCreateBuilderParams builderParams;

	GridView(GridViewFactory.GridViewCreateBuilderParams someBuilderParams)
	{
		builderParams = someBuilderParams;
	}
}
