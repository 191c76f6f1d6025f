/*
 * Shows how many child entities the current entity has for a field, as a clickable link that opens
 * the child list. The children are loaded asynchronously from the session's data manager by parent
 * entity name, entity id and field name. A FutureBuilder shows a spinner until the result arrives,
 * then a link labelled with the count and the destination entity name.
 */
package com.taldevia.applicationuiflutter.component.field;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationfrontend.model.FrontEndModel;
import com.taldevia.applicationui.component.event.click.ClickProcessor;
import com.taldevia.applicationuiflutter.component.empty.Empty;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.IFlutterView;
import com.taldevia.flutter.libraries.material.CircularProgressIndicator;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Center;
import com.taldevia.flutter.libraries.widgets.FutureBuilder;
import com.taldevia.flutter.libraries.widgets.Text;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.exception.DartException;
import com.taldevia.lang.flutter.taldevia.util.JavaToDart;
import com.taldevia.util.collection.CollectionUtil;

import java.io.Serializable;

public class FieldDisplayValueViewChildMultiple extends FieldDisplayValueView {

	public FieldDisplayValueViewChildMultiple(IFlutterView aView, FrontendEntity anEntity, String aFieldName)
			throws Exception {
		super(aView, anEntity, aFieldName);
	}

	@Override
	public Widget build(BuildContext context) {
		try {
			// getChilds is called on every build, so each rebuild issues a fresh request and
			// starts a new future.
			return new FutureBuilder(FutureBuilder.FutureBuilderCreateParams.instance()
					.future(
							JavaToDart.toFuture(
									FlutterSession.getSession().getDataManager()
										.getChilds(this.getModelEntity().getEntity().getName(), this.getEntity().getEntityId(), this.getModelField().getField().getName())
										.getFuture()
							)
					)
					.builder((context2, snapshot) -> {
						// Without data, the spinner branch below is taken.
						if (snapshot.hasData) {
							FrontendEntity[] aChilds = (FrontendEntity[]) snapshot.data;
							if (aChilds != null) {
								try {
									String aDestinationEntityName = FrontEndModel.getInstance().getModel().getDestinationEntityName(this.getModelEntity().getEntity().getName(), this.getModelField().getField().getName());
									// Label example: 3 children whose destination entity is Task
									// give "3 Task(s)". The click handler is cast to
									// ClickProcessor & Serializable so that the lambda is
									// serializable as well.
									return FlutterStage.getStage().getComponentProvider().buildLink("value", CollectionUtil.getLength(aChilds) + " " + aDestinationEntityName + "(s)", (ClickProcessor & Serializable)(aContext) -> {
										this.getView().getViewNavigator().navigateToChildList(context, this.getModelEntity().getEntity().getName(), this.getEntity().getEntityId(), this.getModelField().getField().getName());
									} );
								} catch (Exception e2) {
									// This catch is needed because the builder runs after build
									// has returned, outside the outer try.
									this.error(new DartException(e2), this);
									return new Text(e2.getMessage());
								}
							} else {
								return new Empty();
							}
						} else {
							return new Center(Center.CenterCreateParams.instance().child(new CircularProgressIndicator()));
						}
					})
				);
		
		} catch (Exception e) {
			this.error(new DartException(e), this);
			return new Text(e.getMessage());
		}
	}

}
