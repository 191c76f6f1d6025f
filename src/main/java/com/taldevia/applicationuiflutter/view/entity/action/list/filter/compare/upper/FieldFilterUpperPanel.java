/*
 * Base class for the strict-upper filter panels. The Date, Time, TimeStamp and Number subclasses
 * provide only the input widget, while this class fixes the filter kind to FieldFilterUpper and
 * narrows the filter's type for callers.
 */
package com.taldevia.applicationuiflutter.view.entity.action.list.filter.compare.upper;

import com.taldevia.applicationfrontend.domain.filter.compare.upper.FieldFilterUpper;
import com.taldevia.applicationuiflutter.view.entity.action.list.IEntityListView;
import com.taldevia.applicationuiflutter.view.entity.action.list.filter.FieldFilterPanelWithValue;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.rest.Promise;

/**
 * T is the type of the compared value that the FieldFilterPanelWithValue base holds.
 */
public abstract class FieldFilterUpperPanel<T> extends FieldFilterPanelWithValue<T> {

    //------------------------------------------------------------------------------------------------------------------
    protected FieldFilterUpperPanel(IEntityListView aForm, String aFieldName) throws Exception {
        super(aForm, aFieldName);
    }

    @Override
    public FieldFilterUpper getFieldFilter() {
        // The cast throws ClassCastException if the base holds any filter other than a
        // FieldFilterUpper.
        return (FieldFilterUpper) super.getFieldFilter();
    }

    @Override
    public FieldFilterUpper createFieldFilter() throws Exception {
        // Each call makes a new filter, keyed by this panel's entity and field names.
        return new FieldFilterUpper(getEntityName(), getFieldName());
    }

    /**
     * It is declared abstract again here, so every concrete subclass must still build its own
     * input widget.
     */
    @Override
    protected abstract Promise<Widget> createFilterInputComponent() throws Exception;
}
