/*
 * Time input for the upper-or-equals filter. The base class creates the FieldFilterUpperOrEquals,
 * and this subclass only builds a time editor bound to the panel's check value model.
 */
package com.taldevia.applicationuiflutter.view.entity.action.list.filter.compare.upper;

import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.entity.action.list.IEntityListView;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.rest.Promise;

import java.util.Date;

public class FieldFilterUpperOrEqualsTimePanel extends FieldFilterUpperOrEqualsPanel<Date> {

    //------------------------------------------------------------------------------------------------------------------
    public FieldFilterUpperOrEqualsTimePanel(IEntityListView aForm, String aFieldName) throws Exception {
        // The list view and the field name go to the base, which ties the filter to that field.
        super(aForm, aFieldName);
    }

    @Override
    protected Promise<Widget> createFilterInputComponent() throws Exception {
        // A time editor built on the panel's check value model, so this class holds no value
        // itself.
        Widget anInput = FlutterStage.getStage().getComponentProvider().buildEditTime(null, getCheckValueModel());

        // The widget exists at once, and asyncReturn wraps it for the Promise contract.
        return Promise.asyncReturn(anInput);
    }
}
