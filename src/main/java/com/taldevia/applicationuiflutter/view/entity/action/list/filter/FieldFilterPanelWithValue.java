/*
 * Base for filter panels whose filter holds a user-entered comparison value of type T in a
 * FieldFilterWithValue. Subclasses supply that filter and an input widget built asynchronously;
 * the getter/setter models here bind the widget to the filter's check value. build lays out the
 * field's title and the input widget in a row once the widget is ready.
 */
package com.taldevia.applicationuiflutter.view.entity.action.list.filter;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationfrontend.domain.filter.FieldFilterWithValue;
import com.taldevia.applicationuiflutter.LayoutUtil;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.entity.action.list.IEntityListView;
import com.taldevia.applicationuiflutter.visualization.component.select.model.FlutterModel;
import com.taldevia.flutter.libraries.material.CircularProgressIndicator;
import com.taldevia.flutter.libraries.rendering.CrossAxisAlignment;
import com.taldevia.flutter.libraries.rendering.MainAxisAlignment;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Center;
import com.taldevia.flutter.libraries.widgets.FutureBuilder;
import com.taldevia.flutter.libraries.widgets.Text;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.exception.DartException;
import com.taldevia.lang.flutter.taldevia.util.JavaToDart;
import com.taldevia.lang.rest.Promise;

import java.util.Map;

abstract public class FieldFilterPanelWithValue<T> extends FieldFilterPanel {

	protected FieldFilterPanelWithValue(IEntityListView aForm, String aFieldName) throws Exception {
		super(aForm, aFieldName);
	}

	@Override
	public FieldFilterWithValue getFieldFilter() {
		return (FieldFilterWithValue)super.getFieldFilter();
	}

	@Override
	abstract public FieldFilterWithValue createFieldFilter() throws Exception;

	/**
	 * Each call makes a new model whose getter and setter go straight to the filter, so the widget
	 * reads and writes the filter's current check value.
	 */
	protected FlutterModel<T> getCheckValueModel() {
		return new FlutterModel<T>(
			() -> {
				return getCheckValue();
			},
			(T aValue) -> {
				setCheckValue(aValue);
			}
		);
	}

	/**
	 * For entity pickers: the check value holds an entity id that is looked up in anEntityMap to
	 * give the selected entity, and an unset id or one absent from the map reads as null. Writing
	 * stores the entity's id, or null when cleared, so T is expected to be Integer here.
	 */
	protected FlutterModel<FrontendEntity> getCheckValueEntityModel(Map<Integer,FrontendEntity> anEntityMap) {
		return new FlutterModel<FrontendEntity>(
			() -> {
				Integer anId = (Integer)getCheckValue();
				if (anId != null) {
					return anEntityMap.get(anId);
				}
				else return null;
			},
			(FrontendEntity aValue) -> {
				if (aValue != null) {
					setCheckValue((T)aValue.getEntityId());
				}
				else setCheckValue(null);
			}
		);
	}

	final protected T getCheckValue() {
		return (T)this.getFieldFilter().getCheckValue();
	}

	final protected void setCheckValue(T aCheckValue) {
		this.getFieldFilter().setCheckValue(aCheckValue);
	}

	abstract protected Promise<Widget> createFilterInputComponent() throws Exception;

	@Override
	final public Widget build(BuildContext context) {
		try {
			// A new promise is requested on each build; until its future completes with data, the
			// builder shows a centered progress indicator instead of the row.
			return new FutureBuilder(FutureBuilder.FutureBuilderCreateParams.instance().future(JavaToDart.toFuture(this.createFilterInputComponent().getFuture())).builder((builderContext, snapshot) -> {
				if (snapshot.hasData) {
					try {
						return LayoutUtil.createRow(
							MainAxisAlignment.start,
							CrossAxisAlignment.start,
							new Widget[]{
								FlutterStage.getStage().getComponentProvider().buildTitle("field-name", FlutterStage.getStage().getLabelProvider().getFieldName(FlutterSession.getSession().getLanguage(), this.getEntityName(), this.getFieldName())),
								(Widget)snapshot.data
							}
						);
					}
					catch(Exception exception) {
						// A failure while laying out the row is reported through error and
						// replaced by a text widget showing the exception message.
						error(new DartException(exception),this);
						return new Text(exception.getMessage());
					}
				}
				return new Center(
					Center.CenterCreateParams.instance().child(
						new CircularProgressIndicator()
					)
				);
			}));
		} catch (Exception e) {
			// Covers failures before the FutureBuilder exists, such as createFilterInputComponent
			// throwing, in the same way.
			error(new DartException(e),this);
			return new Text(e.getMessage());
		}
	}

}
