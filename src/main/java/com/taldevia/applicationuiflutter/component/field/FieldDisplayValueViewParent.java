/*
 * Displays a parent reference field as the display text of the parent entity. The field holds the
 * parent's integer id, and the destination entity name is resolved from the model for this entity
 * and field. The data manager's get fetches the parent asynchronously while a FutureBuilder shows
 * a spinner. The parent's display text is then built by FrontEndModel.
 */
package com.taldevia.applicationuiflutter.component.field;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationfrontend.model.FrontEndModel;
import com.taldevia.applicationuiflutter.component.empty.Empty;
import com.taldevia.applicationuiflutter.component.text.FlutterText;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.IFlutterView;
import com.taldevia.flutter.libraries.material.CircularProgressIndicator;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Center;
import com.taldevia.flutter.libraries.widgets.FutureBuilder;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.exception.DartException;
import com.taldevia.lang.flutter.taldevia.util.JavaToDart;

public class FieldDisplayValueViewParent extends FieldDisplayValueView {

	public FieldDisplayValueViewParent(IFlutterView aView, FrontendEntity anEntity, String aFieldName)
			throws Exception {
		super(aView, anEntity, aFieldName);
	}

	@Override
	public Widget build(BuildContext context) {
		try {
			// A null id returns Empty without any fetch; a value that is not an Integer fails at
			// the cast and is reported by the outer catch.
			Integer anEntityId = (Integer) this.getModelField().getValue(this.getEntity());
			if (anEntityId != null) {
				String anEntityName = FrontEndModel.getInstance().getModel().getDestinationEntityName(this.getModelEntity().getEntity().getName(), this.getModelField().getField().getName());

				return new FutureBuilder(FutureBuilder.FutureBuilderCreateParams.instance()
						.future(
								JavaToDart.toFuture(
										FlutterSession.getSession().getDataManager()
										.get(anEntityName, anEntityId)
										.getFuture()
								)
						)
						.builder((context2, snapshot) -> {
							// The spinner shows until data is present; a null entity in the result
							// renders blank.
							if (snapshot.hasData) {
								FrontendEntity anEntity = (FrontendEntity) snapshot.data;
								if (anEntity != null) {
									try {
										// This catch is needed because the builder runs after
										// build has returned, outside the outer try.
										return FlutterStage.getStage().getComponentProvider().buildText("value", FrontEndModel.getInstance().display(anEntity));
									} catch (Exception e1) {
										this.error(new DartException(e1), this);
										return new FlutterText(e1.getMessage());
									}
								} else {
									return new Empty();
								}
							} else {
								return new Center(Center.CenterCreateParams.instance().child(new CircularProgressIndicator()));
							}
						})
				);
			} else {
				return new Empty();
			}
		} catch (Exception e) {
			this.error(new DartException(e), this);
			return new FlutterText(e.getMessage());
		}
	}

}
