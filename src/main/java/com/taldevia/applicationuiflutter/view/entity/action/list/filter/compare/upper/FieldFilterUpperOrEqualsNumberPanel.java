/*
 * Numeric input for the upper-or-equals filter. It looks up the field's front-end model by entity
 * and field name and builds a FieldConverter from its typed model field. It then has the stage's
 * component provider build a number editor on the check value model. The FieldFilterUpperOrEquals
 * itself comes from the base class.
 */
package com.taldevia.applicationuiflutter.view.entity.action.list.filter.compare.upper;

import com.taldevia.applicationfrontend.model.FrontEndModel;
import com.taldevia.applicationfrontend.model.field.FrontEndModelField;
import com.taldevia.applicationmodel.model.field.typed.ModelFieldTyped;
import com.taldevia.applicationuiflutter.component.field.model.FieldConverter;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.entity.action.list.IEntityListView;
import com.taldevia.applicationuiflutter.visualization.component.edition.EditTextNumber;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.rest.Promise;

/**
 * T must be a Number that is also Comparable to itself, such as Integer or BigDecimal.
 */
public class FieldFilterUpperOrEqualsNumberPanel<T extends Number & Comparable<T>> extends FieldFilterUpperOrEqualsPanel<T> {

    //------------------------------------------------------------------------------------------------------------------
    public FieldFilterUpperOrEqualsNumberPanel(IEntityListView aForm, String aFieldName) throws Exception {
        super(aForm, aFieldName);
    }

    @Override
    protected Promise<Widget> createFilterInputComponent() throws Exception {

        // The field is looked up in the model singleton on every call, by this panel's entity and
        // field names.
        FrontEndModelField aField =
                FrontEndModel.getInstance().getField(getEntityName(), getFieldName());
        // The cast throws ClassCastException when the model field is not a ModelFieldTyped. Each
        // call creates a new FieldConverter.
        EditTextNumber<T> anInput = FlutterStage.getStage().getComponentProvider().buildEditNumber(null,
                getCheckValueModel(), new FieldConverter<>((ModelFieldTyped) aField.getField()), 10);

        // asyncReturn wraps the editor so it fits the Promise return type.
        return Promise.asyncReturn(anInput);
    }
}
