/*
 * Base panel for editing one field of a frontend entity. The constructor finds the entity
 * descriptor in the FrontEndModel singleton by entity name, then the field descriptor by field
 * name. Subclasses read these through the getters and build their editor widget from them, often
 * through the FieldModel and FieldConverter factories.
 */
package com.taldevia.applicationuiflutter.component.field;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationfrontend.model.FrontEndModel;
import com.taldevia.applicationfrontend.model.entity.FrontEndModelEntity;
import com.taldevia.applicationfrontend.model.field.FrontEndModelField;
import com.taldevia.applicationmodel.model.field.typed.ModelFieldTyped;
import com.taldevia.applicationui.component.model.ObjectModel;
import com.taldevia.applicationui.component.text.edition.ITextFieldValueConverter;
import com.taldevia.applicationuiflutter.component.field.model.FieldConverter;
import com.taldevia.applicationuiflutter.component.field.model.FieldModel;
import com.taldevia.applicationuiflutter.component.field.model.FieldStringModel;
import com.taldevia.applicationuiflutter.component.panel.FlutterPanel;
import com.taldevia.applicationuiflutter.view.IFlutterView;
import com.taldevia.applicationuiflutter.visualization.component.edition.EditTextString;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Text;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.exception.DartException;

import java.io.Serializable;

public class FieldEditValueView extends FlutterPanel {
	
	/**
	 * All four fields are final and set only by the constructor, so an instance stays bound to one
	 * entity and one field.
	 */
	private final IFlutterView view;
    private final FrontendEntity entity;
    private final FrontEndModelEntity descriptorEntity;
    private final FrontEndModelField descriptorField;

    public FieldEditValueView(IFlutterView aView, FrontendEntity anEntity, String aFieldName) throws Exception {
        super();
        view = aView;
        entity = anEntity;
        // anEntity must not be null, because getEntityName is called on it before anything else.
        descriptorEntity = FrontEndModel.getInstance().getEntity(entity.getEntityName());
        descriptorField = descriptorEntity.getField(aFieldName);
    }

    public IFlutterView getView() {
        return view;
    }

    public FrontendEntity getEntity() {
        return entity;
    }

    public FrontEndModelEntity getModelEntity() {
        return descriptorEntity;
    }

    public FrontEndModelField getModelField() {
        return descriptorField;
    }

    /**
     * Builds the same FieldModel as createFieldModel, but typed as the ObjectModel that subclasses
     * pass to the component provider's builders. Each call creates a new model.
     */
    protected <T extends Serializable> ObjectModel<T> createSimpleFieldModel() {
        return new FieldModel<>(getEntity(), getModelField());
    }

    protected <T extends Serializable> FieldModel<T> createFieldModel() {
        return new FieldModel<>(getEntity(), getModelField());
    }

    protected <T extends Serializable> ITextFieldValueConverter<T> createFieldConverter() {
        // Casts the model field's underlying field to ModelFieldTyped, so a field of any other
        // kind throws ClassCastException.
        return new FieldConverter<>((ModelFieldTyped) getModelField().getField());
    }

    @Override
    public Widget build(BuildContext context) {
        try {
            // Default editor: a plain string edit keyed by the field name, backed by a
            // FieldStringModel over the same entity and field.
            return new EditTextString(descriptorField.getField().getName(), new FieldStringModel(entity, descriptorField));
        } catch (Exception e) {
            error(new DartException(e), this);
            return new Text(e.getMessage());
        }
    }
}
