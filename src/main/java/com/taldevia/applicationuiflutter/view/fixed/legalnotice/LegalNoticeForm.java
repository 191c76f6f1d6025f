package com.taldevia.applicationuiflutter.view.fixed.legalnotice;

import com.taldevia.applicationuiflutter.LayoutUtil;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.FlutterView;
import com.taldevia.flutter.libraries.rendering.CrossAxisAlignment;
import com.taldevia.flutter.libraries.rendering.MainAxisAlignment;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.State;
import com.taldevia.flutter.libraries.widgets.Text;
import com.taldevia.flutter.libraries.widgets.Widget;

import java.util.ArrayList;
import java.util.List;

/**
 * Static page that shows the company details, all taken from labels.
 */
public class LegalNoticeForm extends FlutterView {

    //region Constructeur

    public LegalNoticeForm() throws Exception {
    }

    //endregion

    //region View

    @Override
    public String getViewIdentifier() throws Exception {
        return "view.legalnotice";
    }

    //endregion

    //region Data

    @Override
    public void onSubmit(BuildContext aClickData) throws Exception {
    }

    //endregion

    //region Interactions

    @Override
    public void buildInteractionList() throws Exception {
    }

    //endregion

    //region State
    
    @Override
    public LegalNoticeFormState createState() {
        return new LegalNoticeFormState();
    }
    public class LegalNoticeFormState extends State<LegalNoticeForm>{

        public LegalNoticeForm getWidget(){
            return widget;
        }

        /**
         * The labels are read in the session language on every build, so a language change shows
         * on the next rebuild.
         */
        public Widget build(BuildContext context){
            try{
                //Chargement des informations de la société
                String aCompanyName = FlutterStage.getStage().getLabelProvider().getLabel(FlutterSession.getSession().getLanguage(), "company.name");
                String aCompanySiren = FlutterStage.getStage().getLabelProvider().getLabel(FlutterSession.getSession().getLanguage(), "company.siren");
                String aCompanyAddress =FlutterStage.getStage(). getLabelProvider().getLabel(FlutterSession.getSession().getLanguage(), "company.address");
                String aCompanyPostalCode = FlutterStage.getStage().getLabelProvider().getLabel(FlutterSession.getSession().getLanguage(), "company.postalcode");
                String aCompanyCity = FlutterStage.getStage().getLabelProvider().getLabel(FlutterSession.getSession().getLanguage(), "company.city");
                String aCompanyCountry = FlutterStage.getStage().getLabelProvider().getLabel(FlutterSession.getSession().getLanguage(), "company.country");
                String aCompanyUrl = FlutterStage.getStage().getLabelProvider().getLabel(FlutterSession.getSession().getLanguage(), "company.url");
                // Each key is looked up separately. The result for a missing key depends on the
                // label provider and is not checked here.
                String aCompanyEmail = FlutterStage.getStage().getLabelProvider().getLabel(FlutterSession.getSession().getLanguage(), "company.email");

                //Chargement des composants
                List<Widget> aComponentList = new ArrayList<>();
                // The order of these adds is the display order, from top to bottom. Each text gets
                // its own component id, which follows the label key with a hyphen in place of the
                // dot.
                aComponentList.add(FlutterStage.getStage().getComponentProvider().buildText("company-name", aCompanyName));
                aComponentList.add(FlutterStage.getStage().getComponentProvider().buildText("company-siren", aCompanySiren));
                aComponentList.add(FlutterStage.getStage().getComponentProvider().buildText("company-address", aCompanyAddress));
                aComponentList.add(FlutterStage.getStage().getComponentProvider().buildText("company-postalcode", aCompanyPostalCode));
                aComponentList.add(FlutterStage.getStage().getComponentProvider().buildText("company-city", aCompanyCity));
                aComponentList.add(FlutterStage.getStage().getComponentProvider().buildText("company-country", aCompanyCountry));
                aComponentList.add(FlutterStage.getStage().getComponentProvider().buildText("company-url", aCompanyUrl));
                aComponentList.add(FlutterStage.getStage().getComponentProvider().buildText("company-email", aCompanyEmail));

                // The texts are stacked from the top and centred across the width.
                return LayoutUtil.createColumn(MainAxisAlignment.start, CrossAxisAlignment.center, aComponentList);
            }catch(Exception e){
                // Any failure in a lookup or in building a text replaces the whole page with the
                // exception message.
                e.printStackTrace();
                return new Text(e.getMessage());
            }
        }
        
    }

    //endregion
}
