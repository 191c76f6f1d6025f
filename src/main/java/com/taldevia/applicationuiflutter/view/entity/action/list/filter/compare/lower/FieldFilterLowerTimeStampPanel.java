/*
 * Timestamp input for the strict-lower filter. The base class creates the FieldFilterLower, and
 * this subclass only builds a timestamp editor bound to the panel's check value model.
 */
package com.taldevia.applicationuiflutter.view.entity.action.list.filter.compare.lower;

import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.entity.action.list.IEntityListView;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.rest.Promise;

import java.util.Date;

public class FieldFilterLowerTimeStampPanel extends FieldFilterLowerPanel<Date> {

    //------------------------------------------------------------------------------------------------------------------
    public FieldFilterLowerTimeStampPanel(IEntityListView aForm, String aFieldName) throws Exception {
        // The list view and the field name go to the base, which ties the filter to that field.
        super(aForm, aFieldName);
    }

    @Override
    protected Promise<Widget> createFilterInputComponent() throws Exception {
        // buildEditTimeStamp is used here, not the date or time builder. The editor is bound to
        // the panel's check value model.
        Widget anInput = FlutterStage.getStage().getComponentProvider().buildEditTimeStamp(null, getCheckValueModel());

        // The widget is ready at once, and asyncReturn wraps it for the Promise contract.
        return Promise.asyncReturn(anInput);
    }
}
