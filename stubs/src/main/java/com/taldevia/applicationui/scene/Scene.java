// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: the page shell around a view.
package com.taldevia.applicationui.scene;

import com.taldevia.applicationui.navigation.UIRoute;
import com.taldevia.applicationui.view.UIView;
import com.taldevia.applicationui.view.ViewProcessor;

public interface Scene<V extends UIView<W, C, P>, W, C, P>
{
	ViewProcessor<V, W, C, P> getViewProcessor();

	SceneMenu<W> getMenu();

	SceneDrawer<W> getDrawer();

	SceneHeader<W> getHeader();

	SceneCenter<W> getCenter();

	SceneFooter<W> getFooter();

	void navigateTo(UIRoute<V, W, C, P> aRoute) throws Exception;

	void navigateToRoot(C aClickData, V aSourceView) throws Exception;
}
