// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: widgets' Container.
package com.taldevia.flutter.libraries.widgets;

import com.taldevia.flutter.libraries.painting.BoxDecoration;

/**
 * Keeps a child and decoration only, painting nothing.
 */
public class Container extends Widget
{
	public final ContainerCreateParams params;

	public Container(ContainerCreateParams aParams)
	{
		params = aParams;
	}

	public static class ContainerCreateParams
	{
		public Widget child;
		public BoxDecoration decoration;

		public static ContainerCreateParams instance()
		{
			return new ContainerCreateParams();
		}

		public ContainerCreateParams child(Widget aChild)
		{
			child = aChild;
			return this;
		}

		public ContainerCreateParams decoration(BoxDecoration aDecoration)
		{
			decoration = aDecoration;
			return this;
		}
	}
}
