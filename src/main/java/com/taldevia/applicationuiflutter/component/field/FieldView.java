/*
 * Base panel that shows one field of an entity, with or without a title label. The constructor
 * resolves the entity's model and the named field's model once, and subclasses supply the value
 * widget through buildValueView. build then picks one of three layouts: title above value for edit
 * views, title and value side by side for others, or the value alone.
 */
package com.taldevia.applicationuiflutter.component.field;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationfrontend.model.FrontEndModel;
import com.taldevia.applicationfrontend.model.entity.FrontEndModelEntity;
import com.taldevia.applicationfrontend.model.field.FrontEndModelField;
import com.taldevia.applicationuiflutter.LayoutUtil;
import com.taldevia.applicationuiflutter.component.field.model.FieldStringModel;
import com.taldevia.applicationuiflutter.component.panel.FlutterPanel;
import com.taldevia.applicationuiflutter.component.text.FlutterText;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.IFlutterView;
import com.taldevia.flutter.libraries.painting.EdgeInsetsFactory;
import com.taldevia.flutter.libraries.rendering.CrossAxisAlignment;
import com.taldevia.flutter.libraries.rendering.MainAxisAlignment;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Padding;
import com.taldevia.flutter.libraries.widgets.SizedBox;
import com.taldevia.flutter.libraries.widgets.Widget;

public abstract class FieldView extends FlutterPanel {

	private final IFlutterView view;
	private final FrontendEntity entity;
	/**
	 * Looked up from FrontEndModel by the entity's name, so the entity type must be known to the
	 * model.
	 */
	private final FrontEndModelEntity modelEntity;
	/**
	 * The model definition of the named field, used both for the title label and by subclasses to
	 * bind their editors.
	 */
	private final FrontEndModelField modelField;
	/**
	 * Chooses in build whether a title label is shown next to or above the value.
	 */
	private final boolean displayTitle;
	/**
	 * String binding of this field on this entity, created once and shared through getModel.
	 */
	private final FieldStringModel model;

	public FieldView(final IFlutterView aView, final FrontendEntity anEntity, final String aFieldName,
			boolean isDisplayTitle) throws Exception {
		super();
		view = aView;
		entity = anEntity;
		// Depends on entity having been assigned on the line above; a null entity throws here and
		// the view is never built.
		modelEntity = FrontEndModel.getInstance().getEntity(entity.getEntityName());
		modelField = modelEntity.getField(aFieldName);
		displayTitle = isDisplayTitle;
		// Uses the modelField resolved just before, so this assignment must stay after it.
		model = new FieldStringModel(entity, modelField);
	}

	/**
	 * @return the view
	 */
	public IFlutterView getView() {
		return view;
	}

	public FrontendEntity getEntity() {
		return entity;
	}

	/**
	 * @return the modelEntity
	 */
	public FrontEndModelEntity getModelEntity() {
		return modelEntity;
	}

	/**
	 * @return the modelField
	 */
	public FrontEndModelField getModelField() {
		return modelField;
	}

	public FieldStringModel getModel() {
		return model;
	}

	/**
	 * Returns the widget for the field's value; it may throw, and build catches the failure.
	 */
	protected abstract Widget buildValueView() throws Exception;

	@Override
	public Widget build(final BuildContext context) {
		try {
			if (displayTitle) {
				// FieldEditView and its subclasses, for example FieldEditViewBoolean, get the
				// title stacked above the editor, aligned to the start.
				if (this instanceof FieldEditView) {
					return LayoutUtil.createColumn(MainAxisAlignment.start, CrossAxisAlignment.start,
							new Widget[] { FlutterStage.getStage().getComponentProvider().buildTitle("name",
									FlutterStage.getStage().getLabelProvider().getFieldName(
											FlutterSession.getSession().getLanguage(),
											modelEntity.getEntity().getName(), modelField.getField().getName())),
									buildValueView() });
				}
				// Other views use a centered row: on the left, a right-aligned box of
				// getFieldTitleWidth holding the localized field name, followed by a childless
				// Padding that only adds 5.0 of spacing on the right; on the right, the value view
				// inside a SizedBox of getFieldValueWidth.
				return LayoutUtil.createRow(MainAxisAlignment.center, CrossAxisAlignment.center,
						new Widget[] {
								LayoutUtil.createRow(MainAxisAlignment.end, CrossAxisAlignment.start, new Widget[] {
										LayoutUtil.createSizedBoxWidth(LayoutUtil.getFieldTitleWidth(),
												FlutterStage.getStage().getComponentProvider().buildTitle("name",
														FlutterStage.getStage().getLabelProvider()
																.getFieldName(
																		FlutterSession.getSession()
																				.getLanguage(),
																		modelEntity.getEntity().getName(),
																		modelField.getField().getName()))),
										new Padding(Padding.PaddingCreateParams.instance()
												.padding(
														EdgeInsetsFactory
																.only(EdgeInsetsFactory.EdgeInsetsCreateOnlyParams
																		.instance().right(5.0)))) }),
								LayoutUtil.createRow(MainAxisAlignment.start, CrossAxisAlignment.start,
										new SizedBox(SizedBox.SizedBoxCreateParams.instance()
												.width(LayoutUtil.getFieldValueWidth()).child(buildValueView()))) });
			}
			// With titles off, only the value widget is returned, with no sizing or padding.
			return buildValueView();
		} catch (final Exception error) {
			// Unlike the value views, failures here are only printed to the error stream, then a
			// FlutterText with the message takes the field's place.
			error.printStackTrace();
			return new FlutterText(error.getMessage());
		}
	}
}
