/*
 * Base class for the strict-lower filter panels. It fixes the filter kind to FieldFilterLower and
 * narrows getFieldFilter to that type. The Date, Time, TimeStamp and Number subclasses supply the
 * input widget.
 */
package com.taldevia.applicationuiflutter.view.entity.action.list.filter.compare.lower;

import com.taldevia.applicationfrontend.domain.filter.compare.lower.FieldFilterLower;
import com.taldevia.applicationuiflutter.view.entity.action.list.IEntityListView;
import com.taldevia.applicationuiflutter.view.entity.action.list.filter.FieldFilterPanelWithValue;

/**
 * T is the compared value's type, held by the FieldFilterPanelWithValue base.
 */
public abstract class FieldFilterLowerPanel<T> extends FieldFilterPanelWithValue<T> {

    //------------------------------------------------------------------------------------------------------------------
    protected FieldFilterLowerPanel(IEntityListView aForm, String aFieldName) throws Exception {
        // The list view and the field name go straight to the base class.
        super(aForm, aFieldName);
    }

    @Override
    public FieldFilterLower getFieldFilter() {
        // The cast throws ClassCastException if the base holds any filter other than a
        // FieldFilterLower.
        return (FieldFilterLower) super.getFieldFilter();
    }

    @Override
    public FieldFilterLower createFieldFilter() throws Exception {
        // Each call builds a new filter for this panel's entity and field names.
        return new FieldFilterLower(getEntityName(), getFieldName());
    }
}
