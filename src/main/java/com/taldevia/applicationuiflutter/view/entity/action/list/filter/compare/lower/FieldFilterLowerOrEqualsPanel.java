/*
 * Base class for the lower-or-equals filter panels. The Date, Time, TimeStamp and Number
 * subclasses supply only the input widget, while this class fixes the filter kind to
 * FieldFilterLowerOrEquals and narrows its type for callers.
 */
package com.taldevia.applicationuiflutter.view.entity.action.list.filter.compare.lower;

import com.taldevia.applicationfrontend.domain.filter.compare.lower.FieldFilterLowerOrEquals;
import com.taldevia.applicationuiflutter.view.entity.action.list.IEntityListView;
import com.taldevia.applicationuiflutter.view.entity.action.list.filter.FieldFilterPanelWithValue;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.rest.Promise;

/**
 * T is the type of the compared value that the FieldFilterPanelWithValue base holds.
 */
public abstract class FieldFilterLowerOrEqualsPanel<T> extends FieldFilterPanelWithValue<T> {

    //------------------------------------------------------------------------------------------------------------------
    protected FieldFilterLowerOrEqualsPanel(IEntityListView aForm, String aFieldName) throws Exception {
        super(aForm, aFieldName);
    }

    @Override
    public FieldFilterLowerOrEquals getFieldFilter() {
        // The base's filter is narrowed by a cast, which throws ClassCastException if the base
        // holds any filter other than a FieldFilterLowerOrEquals.
        return (FieldFilterLowerOrEquals) super.getFieldFilter();
    }

    @Override
    public FieldFilterLowerOrEquals createFieldFilter() throws Exception {
        // Each call makes a new filter, keyed by this panel's entity and field names.
        return new FieldFilterLowerOrEquals(getEntityName(), getFieldName());
    }

    /**
     * It is declared abstract again here, so every concrete subclass must still build its own
     * input widget.
     */
    @Override
    protected abstract Promise<Widget> createFilterInputComponent() throws Exception;
}
