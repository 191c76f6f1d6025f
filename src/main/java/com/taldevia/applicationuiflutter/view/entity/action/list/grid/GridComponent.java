/*
 * Stateful widget that shows the entities of a grid list panel as a grid of tappable tiles. The
 * constructor pushes its items-per-page value into the form's editor. Each build reads the object
 * list from the panel's provider, and the GridView builder makes each tile on demand as a bordered
 * magnet view that navigates to the entity's display view on tap. Failures in the whole build or
 * in one tile turn into a text widget showing the exception message.
 */
package com.taldevia.applicationuiflutter.view.entity.action.list.grid;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationuiflutter.LayoutUtil;
import com.taldevia.applicationuiflutter.component.text.FlutterText;
import com.taldevia.applicationuiflutter.view.entity.action.list.IListComponent;
import com.taldevia.flutter.libraries.foundation.ValueKey;
import com.taldevia.flutter.libraries.rendering.SliverGridDelegateWithMaxCrossAxisExtent;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.GestureDetector;
import com.taldevia.flutter.libraries.widgets.GridViewFactory;
import com.taldevia.flutter.libraries.widgets.State;
import com.taldevia.flutter.libraries.widgets.StatefulWidget;
import com.taldevia.flutter.libraries.widgets.Widget;

import java.util.List;

public class GridComponent extends StatefulWidget implements IListComponent {

	/**
	 * The owning panel, shared with the state for provider, form and navigation access.
	 */
	private final GridPanel panel;

	public GridComponent(GridPanel aPanel) throws Exception {
		super();
		this.panel = aPanel;
		// getItemsPerPage returns 0, so the editor is set to 0 items per page when the component
		// is constructed.
		this.panel.getForm().getEditor().setItemsPerPage(getItemsPerPage());
	}

	public long getRowCount() {
		return 0;
	}

	public long getItemsPerPage() {
		return 0;
	}

	public long getCurrentPage() {
		return 0;
	}

	public void setCurrentPage(long aValue) {
	}

	public void setItemsPerPage(long aValue) {
	}
	
	@Override
	public GridPanel getParentPanel() {
		return panel;
	}
	
	public final GridPanel getPanel() {
		return this.panel;
	}

	@Override
	public GridComponentState createState() {
		return new GridComponentState();
	}

	public class GridComponentState extends State<GridComponent> {

		/**
		 * Exposes the framework's widget field, typed as GridComponent.
		 */
		public GridComponent getWidget() {
			return widget;
		}

		@Override
		public Widget build(BuildContext context) {
			try {
				// The list is read once per build, and both itemCount and itemBuilder use this
				// same snapshot, so every index the builder gets is within range.
				List<FrontendEntity> entities = getWidget().getPanel().getProvider().getObjectList();
				return GridViewFactory.builder(GridViewFactory.GridViewCreateBuilderParams.instance()
						.key(new ValueKey<String>("list"))
						.gridDelegate(new SliverGridDelegateWithMaxCrossAxisExtent(SliverGridDelegateWithMaxCrossAxisExtent.SliverGridDelegateWithMaxCrossAxisExtentCreateParams.instance()
								.childAspectRatio(LayoutUtil.getGridRatio())
								.maxCrossAxisExtent(LayoutUtil.getGridCrossAxisExtent())
								.mainAxisSpacing(5.0)
								.crossAxisSpacing(5.0)))
						.itemCount(entities.size())
						.itemBuilder((context2, index) -> {
							// Catches per tile, so one failing entity shows its error text without
							// breaking the rest of the grid.
							try {
								FrontendEntity anEntity = entities.get(index);
								return new GestureDetector(GestureDetector.GestureDetectorCreateParams.instance()
										.child(LayoutUtil.createBordered(
												getWidget().getPanel().getForm().createMagnet("type", anEntity),
												LayoutUtil.getMainColor(), 1, 0
										))
										.onTap(() -> {
											try {
												// Opens the display view for the tapped entity by
												// its entity name and id.
												getWidget().getPanel().getForm().getViewNavigator()
														.navigateToDisplay(context, anEntity.getEntityName(),
																anEntity.getEntityId());
											} catch (Exception e2) {
												// A navigation failure is only printed, and the tap
												// leaves the grid unchanged.
												e2.printStackTrace();
											}
										}));
							} catch (Exception e1) {
								e1.printStackTrace();
								return new FlutterText(e1.getMessage());
							}
						}));
			} catch (Exception e) {
				// Reached if reading the list or setting up the grid throws, and replaces the
				// whole grid with the message text.
				e.printStackTrace();
				return new FlutterText(e.getMessage());
			}
		}
	}
}
