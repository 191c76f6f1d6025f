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
            return (LegalNoticeForm)widget;
        }

        public Widget build(BuildContext context){
            try{
                //Chargement des informations de la société
                String aSocietyName = FlutterStage.getStage().getLabelProvider().getLabel(FlutterSession.getSession().getLanguage(), "company.name");
                String aSocietySiren = FlutterStage.getStage().getLabelProvider().getLabel(FlutterSession.getSession().getLanguage(), "company.siren");
                String aSocietyAddress =FlutterStage.getStage(). getLabelProvider().getLabel(FlutterSession.getSession().getLanguage(), "company.address");
                String aSocietyPostalCode = FlutterStage.getStage().getLabelProvider().getLabel(FlutterSession.getSession().getLanguage(), "company.postalcode");
                String aSocietyCity = FlutterStage.getStage().getLabelProvider().getLabel(FlutterSession.getSession().getLanguage(), "company.city");
                String aSocietyCountry = FlutterStage.getStage().getLabelProvider().getLabel(FlutterSession.getSession().getLanguage(), "company.country");
                String aSocietyUrl = FlutterStage.getStage().getLabelProvider().getLabel(FlutterSession.getSession().getLanguage(), "company.url");
                String aSocietyEmail = FlutterStage.getStage().getLabelProvider().getLabel(FlutterSession.getSession().getLanguage(), "company.email");

                //Chargement des composants
                List<Widget> aComponentList = new ArrayList<>();
                aComponentList.add(FlutterStage.getStage().getComponentProvider().buildText("company-name", aSocietyName));
                aComponentList.add(FlutterStage.getStage().getComponentProvider().buildText("company-siren", aSocietySiren));
                aComponentList.add(FlutterStage.getStage().getComponentProvider().buildText("company-address", aSocietyAddress));
                aComponentList.add(FlutterStage.getStage().getComponentProvider().buildText("company-postalcode", aSocietyPostalCode));
                aComponentList.add(FlutterStage.getStage().getComponentProvider().buildText("company-city", aSocietyCity));
                aComponentList.add(FlutterStage.getStage().getComponentProvider().buildText("company-country", aSocietyCountry));
                aComponentList.add(FlutterStage.getStage().getComponentProvider().buildText("company-url", aSocietyUrl));
                aComponentList.add(FlutterStage.getStage().getComponentProvider().buildText("company-email", aSocietyEmail));

                return LayoutUtil.createColumn(MainAxisAlignment.start, CrossAxisAlignment.center, aComponentList);
            }catch(Exception e){
                e.printStackTrace();
                return new Text(e.getMessage());
            }
        }
        
    }

    //endregion
}
