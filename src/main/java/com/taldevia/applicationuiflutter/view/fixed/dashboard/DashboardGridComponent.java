/*
 * Lays out a grid of buttons, one per entity name, each navigating to that entity's list view
 * through the dashboard form's view navigator. It is stateless: the names and the form are fixed
 * at construction, and every build creates the grid from them. Errors building the grid or a
 * single tile are printed and shown as a text widget holding the exception message.
 */
package com.taldevia.applicationuiflutter.view.fixed.dashboard;

import com.taldevia.applicationui.component.event.click.ClickProcessor;
import com.taldevia.applicationuiflutter.LayoutUtil;
import com.taldevia.applicationuiflutter.component.text.FlutterText;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.applicationworkflow.interaction.transition.entity.EntityViewType;
import com.taldevia.flutter.libraries.foundation.ValueKey;
import com.taldevia.flutter.libraries.rendering.SliverGridDelegateWithMaxCrossAxisExtent;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.GridViewFactory;
import com.taldevia.flutter.libraries.widgets.StatelessWidget;
import com.taldevia.flutter.libraries.widgets.Widget;

import java.io.Serializable;
import java.util.List;

public class DashboardGridComponent extends StatelessWidget {
    private final DashboardForm view;
    /**
     * Read by index in the item builder, so the list order is the tile order and its size is the
     * item count.
     */
    private final List<String> entityNames;

    public DashboardGridComponent(DashboardForm aView, List<String> anEntityNames) throws Exception {
        view = aView;
        entityNames = anEntityNames;
    }

    @Override
    public Widget build(BuildContext context) {
        try{
            // Tiles are at most LayoutUtil's cross-axis extent wide, take their height from its
            // grid ratio, and are spaced 5.0 apart on both axes.
            return GridViewFactory.builder(GridViewFactory.GridViewCreateBuilderParams.instance()
                .key(new ValueKey("list"))
                .gridDelegate(new SliverGridDelegateWithMaxCrossAxisExtent(SliverGridDelegateWithMaxCrossAxisExtent.SliverGridDelegateWithMaxCrossAxisExtentCreateParams.instance()
                    .childAspectRatio(LayoutUtil.getGridRatio())
                    .maxCrossAxisExtent(LayoutUtil.getGridCrossAxisExtent())
                    .mainAxisSpacing(5.0)
                    .crossAxisSpacing(5.0)
                ))
                .itemCount(entityNames.size())
                .itemBuilder((BuildContext itemContext, int index)-> {
                    try{
                        // The button label is the list-view identifier built for this entity. The
                        // click handler is cast to ClickProcessor & Serializable, so the lambda
                        // also implements Serializable. It treats the click data as the
                        // BuildContext passed to navigateToList.
                        String anEntityName = entityNames.get(index);
                        //Bouton de navigation vers la liste de l'entité
                        return FlutterStage.getStage().getComponentProvider().buildInteractionWithLabel(
                            InteractionComponentType.BUTTON,
                            null,
                            null,
                            EntityViewType.buildIdentifier(EntityViewType.LIST, anEntityName),
                            (ClickProcessor & Serializable) aClickData -> view.getViewNavigator().navigateToList((BuildContext)aClickData, anEntityName)
                        ).buildComponent("type", null);
                    }catch(Exception itemException){
                        // Only this tile is replaced by the error text; the rest of the grid still
                        // builds.
                        itemException.printStackTrace();
                        return new FlutterText(itemException.getMessage());
                    }
                })
            );
        }catch(Exception e){
            e.printStackTrace();
            return new FlutterText(e.getMessage());
        }
    }
}
