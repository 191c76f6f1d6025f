/*
 * Home view that lists the model's root entities the current user may open. Each build of its
 * state collects the allowed entity names. It then hands them, with this form, to
 * DashboardGridComponent, which renders one navigation button per name. The view identifies itself
 * as view.dashboard.
 */
package com.taldevia.applicationuiflutter.view.fixed.dashboard;

import com.taldevia.applicationfrontend.model.FrontEndModel;
import com.taldevia.applicationmodel.model.entity.ModelEntity;
import com.taldevia.applicationuiflutter.component.text.FlutterText;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.applicationuiflutter.view.FlutterView;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.State;
import com.taldevia.flutter.libraries.widgets.Widget;

import java.util.ArrayList;
import java.util.List;

public class DashboardForm extends FlutterView {

    //region Constructeur

    public DashboardForm() throws Exception {
    }

    //endregion

    //region View

    @Override
    public String getViewIdentifier() throws Exception {
        return "view.dashboard";
    }

    //endregion

    //region Data

    @Override
    public void onSubmit(BuildContext aClickData) throws Exception {
    }

    //endregion

    //region Interactions

    @Override
    public void buildInteractionList() {
    }

    //endregion

    //region State

    @Override
    public DashboardFormState createState() {
        return new DashboardFormState();
    }

    public class DashboardFormState extends State<DashboardForm>{

        /**
         * Gives the build access to the DashboardForm, whose view navigator the grid buttons use.
         */
        public DashboardForm getWidget(){
            return widget;
        }

        @Override
        public Widget build(BuildContext context) {
            try{
                //Récupération du nom des entités Racines utilisables par l'utilisateur courant
                List<String> anEntityNames = new ArrayList<>();
                // Root entities are filtered by isAllowed, given whether the session user is an
                // admin, and model order is kept. For example, roots A, B and C with only A and C
                // allowed yield [A, C]. If no root is allowed, the grid is empty.
                for(ModelEntity anEntity : FrontEndModel.getInstance().getModel().getRootEntities()){
                    //Traitement uniquement si l'entité est autorisée
                    if(anEntity.isAllowed(FlutterSession.getSession().isAdmin()))
                        anEntityNames.add(anEntity.getName());
                }

                //Construction de la grille
                return new DashboardGridComponent(getWidget(), anEntityNames);
            }catch(Exception e){
                // Any failure reading the model or the session replaces the whole dashboard with
                // the exception message.
                e.printStackTrace();
                return new FlutterText(e.getMessage());
            }
        }
    }

    //endregion
}
