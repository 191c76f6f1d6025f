/*
 * Date input for the strict-upper filter. The base class creates the FieldFilterUpper, and this
 * subclass only builds a date editor bound to the panel's check value model.
 */
package com.taldevia.applicationuiflutter.view.entity.action.list.filter.compare.upper;

import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.entity.action.list.IEntityListView;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.rest.Promise;

import java.util.Date;

public class FieldFilterUpperDatePanel extends FieldFilterUpperPanel<Date> {

    //------------------------------------------------------------------------------------------------------------------
    public FieldFilterUpperDatePanel(IEntityListView aForm, String aFieldName) throws Exception {
        // The list view and the field name go to the base, which ties the filter to that field.
        super(aForm, aFieldName);
    }

    @Override
    protected Promise<Widget> createFilterInputComponent() throws Exception {
        // The date editor is given the panel's check value model, so this class keeps no state of
        // its own.
        Widget aInput = FlutterStage.getStage().getComponentProvider().buildEditDate(null, getCheckValueModel());

        // The widget is already built, and asyncReturn wraps it for the Promise return type.
        return Promise.asyncReturn(aInput);
    }
}
