/*
 * Base class for the upper-or-equals filter panels. It fixes the filter kind to
 * FieldFilterUpperOrEquals and narrows getFieldFilter to that type. The Date, Time, TimeStamp and
 * Number subclasses supply the input widget.
 */
package com.taldevia.applicationuiflutter.view.entity.action.list.filter.compare.upper;

import com.taldevia.applicationfrontend.domain.filter.compare.upper.FieldFilterUpperOrEquals;
import com.taldevia.applicationuiflutter.view.entity.action.list.IEntityListView;
import com.taldevia.applicationuiflutter.view.entity.action.list.filter.FieldFilterPanelWithValue;

/**
 * T is the compared value's type, held by the FieldFilterPanelWithValue base.
 */
public abstract class FieldFilterUpperOrEqualsPanel<T> extends FieldFilterPanelWithValue<T> {

    //------------------------------------------------------------------------------------------------------------------
    protected FieldFilterUpperOrEqualsPanel(IEntityListView aForm, String aFieldName) throws Exception {
        // The list view and the field name go straight to the base class.
        super(aForm, aFieldName);
    }

    @Override
    public FieldFilterUpperOrEquals getFieldFilter() {
        // The cast throws ClassCastException if the base holds any filter other than a
        // FieldFilterUpperOrEquals.
        return (FieldFilterUpperOrEquals) super.getFieldFilter();
    }

    @Override
    public FieldFilterUpperOrEquals createFieldFilter() throws Exception {
        // Each call builds a new filter for this panel's entity and field names.
        return new FieldFilterUpperOrEquals(getEntityName(), getFieldName());
    }
}
