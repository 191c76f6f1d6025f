// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: the controller of a displayed view.
package com.taldevia.applicationui.view;

import com.taldevia.applicationui.scene.Scene;

public interface ViewProcessor<V extends UIView<W, C, P>, W, C, P>
{
	// The scene the view is shown in: navigations are handed to it.
	Scene<V, W, C, P> getScene();
}
