/*
 * Shows the entities supplied by a ListPanel's provider as a scrolling Flutter list of bordered
 * magnets, one per entity. Tapping a row opens that entity's display view. The panel is fixed at
 * construction and reached from the state through getWidget(). Each build asks the panel's
 * provider for the object list, then builds one row per entry. Exceptions while loading, building
 * a row or navigating are printed. Loading and row errors are shown as a text widget holding the
 * exception message, so the build does not fail.
 */
package com.taldevia.applicationuiflutter.view.entity.action.list.list;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationuiflutter.LayoutUtil;
import com.taldevia.applicationuiflutter.component.text.FlutterText;
import com.taldevia.applicationuiflutter.view.entity.action.list.IListComponent;
import com.taldevia.flutter.libraries.foundation.ValueKey;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.GestureDetector;
import com.taldevia.flutter.libraries.widgets.ListViewFactory;
import com.taldevia.flutter.libraries.widgets.State;
import com.taldevia.flutter.libraries.widgets.StatefulWidget;
import com.taldevia.flutter.libraries.widgets.Widget;

import java.util.List;

/**
 * Widget side of the list; the panel it holds supplies the provider, the form and the editor used
 * while building.
 */
public class ListComponent extends StatefulWidget implements IListComponent{

    //region Variables d'attributs

    private final ListPanel panel;

    //endregion

    //region Constructeur

    public ListComponent(ListPanel aPanel) throws Exception {
        panel = aPanel;
        // This must run after panel is assigned because getPanel() reads that field. It pushes
        // this component's items-per-page value into the form's editor at construction.
        getPanel().getForm().getEditor().setItemsPerPage(getItemsPerPage());
    }

    //endregion

    //region Item

    @Override
    public long getRowCount() {
        return 0;
    }

    //endregion

    //region Pagination

    @Override
    public long getItemsPerPage() {return 0;}

    @Override
    public long getCurrentPage() {
        return 0;
    }

    @Override
    public void setCurrentPage(long aValue) {

    }

    @Override
    public void setItemsPerPage(long aValue) {

    }

    //endregion

    //region Panel

    @Override
    public ListPanel getParentPanel() {
        return panel;
    }

    //endregion

    //region Accesseur d'attributs

    public final ListPanel getPanel() {return panel;}

    //endregion

    //region State

    @Override
    public ListComponentState createState() {
        return new ListComponentState();
    }
    /**
     * Inner class, so each state belongs to the ListComponent that created it; widget is the
     * inherited field pointing to that component.
     */
    public class ListComponentState extends State<ListComponent>{

        public ListComponent getWidget(){
            return widget;
        }

        @Override
        public Widget build(BuildContext context) {
            // The entity list is fetched once per build and captured by the item builder, so every
            // index refers to the same list. With 3 entities, indexes 0, 1 and 2 map to
            // entities.get(0) to entities.get(2). If the provider or the factory throws, the whole
            // list is replaced by the exception message.
            try{
                //Chargement de la liste d'entités
                List<FrontendEntity> entities = getWidget().getPanel().getProvider().getObjectList();

                //Construction de la liste
                return ListViewFactory.builder(ListViewFactory.ListViewCreateBuilderParams.instance()
                    .key(new ValueKey("list"))
                    .itemExtent(LayoutUtil.getListItemExtent())
                    .itemCount(entities.size())
                    .itemBuilder((BuildContext itemContext, int index)->{
                        // A failure here affects only this row, which shows the exception message
                        // while the other rows still build.
                        try {
                            //Récupération de l'entité
                            FrontendEntity anEntity = entities.get(index);

                            //Création d'un magnet sur l'entité avec détection d'appui
                            return new GestureDetector(GestureDetector.GestureDetectorCreateParams.instance()
                                .child(LayoutUtil.createBordered(
                                    getWidget().getPanel().getForm().createMagnet("type", anEntity),
                                    LayoutUtil.getMainColor(),
                                    1,
                                    0
                                ))
                                .onTap(()->{
                                    // Navigation uses the tapped entity's own name and id, so the
                                    // display view opens on that exact entity. The context passed
                                    // is the state's build context, not the row's itemContext. A
                                    // failure is only printed, leaving the list on screen.
                                    try {
                                        getWidget().getPanel().getForm().getViewNavigator().navigateToDisplay(context, anEntity.getEntityName(), anEntity.getEntityId());
                                    }catch(Exception tapException){
                                        tapException.printStackTrace();
                                    }
                                }));
                        } catch (Exception itemException) {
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

    //endregion
}
