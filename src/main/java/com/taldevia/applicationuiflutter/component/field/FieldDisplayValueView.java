/*
 * Renders one field of a frontend entity as a read-only widget. The constructor resolves the model
 * entity descriptor and the field descriptor once, from the FrontEndModel singleton. build then
 * reads the field's string value through that field descriptor each time it runs. The typed
 * variants in this package keep these fields and this error handling but override build for their
 * own value types.
 */
package com.taldevia.applicationuiflutter.component.field;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationfrontend.model.FrontEndModel;
import com.taldevia.applicationfrontend.model.entity.FrontEndModelEntity;
import com.taldevia.applicationfrontend.model.field.FrontEndModelField;
import com.taldevia.applicationuiflutter.component.empty.Empty;
import com.taldevia.applicationuiflutter.component.panel.FlutterPanel;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.IFlutterView;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Text;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.exception.DartException;

public class FieldDisplayValueView extends FlutterPanel {
	private final IFlutterView view;
	private final FrontendEntity entity;
	private final FrontEndModelEntity descriptorEntity;
	private final FrontEndModelField descriptorField;

	/**
	 * The entity's name selects the model entity, and aFieldName selects the field within it; any
	 * exception from these lookups propagates out of the constructor.
	 */
	public FieldDisplayValueView(IFlutterView aView, FrontendEntity anEntity, String aFieldName) throws Exception {
		super();
		this.view = aView;
		this.entity = anEntity;
		this.descriptorEntity = FrontEndModel.getInstance().getEntity(this.entity.getEntityName());
		this.descriptorField = this.descriptorEntity.getField(aFieldName);
	}

	public IFlutterView getView() {
		return this.view;
	}

	public FrontendEntity getEntity() {
		return this.entity;
	}

	public FrontEndModelEntity getModelEntity() {
		return this.descriptorEntity;
	}

	public FrontEndModelField getModelField() {
		return this.descriptorField;
	}

	@Override
	public Widget build(BuildContext context) {
		try {
			String aValue = this.getModelField().getStringValue(this.getEntity());
			// A null value renders as an Empty widget rather than as text.
			if (aValue != null) {
				return FlutterStage.getStage().getComponentProvider().buildText("value", String.valueOf(aValue));
			}
			return new Empty();
		} catch (Exception e) {
			this.error(new DartException(e), this);
			return new Text(e.getMessage());
		}
	}
}
