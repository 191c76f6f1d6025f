/*
 * Holds the Flutter UI's shared layout constants and small widget-building helpers. The constants
 * cover the main colour, the default list type, field widths, and sizes that branch on
 * RunningEnv.isWeb(). The builders wrap widgets in SizedBox, Expanded, Column, Row or a bordered
 * Container through each widget's CreateParams builder, turning Java lists into Dart lists with
 * JavaToDart.toList. showValidationAlertDialog takes Close and Validate buttons from the stage's
 * component provider and shows them, under a given content widget, in a material AlertDialog.
 */
package com.taldevia.applicationuiflutter;

import com.taldevia.applicationmetamodel.model.entity.ListType;
import com.taldevia.applicationui.component.event.click.ClickProcessor;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.flutter.dart.dart_async.Future;
import com.taldevia.flutter.dart.dart_ui.Color;
import com.taldevia.flutter.dart.dart_ui.RadiusFactory;
import com.taldevia.flutter.libraries.material.AlertDialog;
import com.taldevia.flutter.libraries.material.Colors;
import com.taldevia.flutter.libraries.material.MaterialColor;
import com.taldevia.flutter.libraries.material.Static_libraries_material;
import com.taldevia.flutter.libraries.painting.BorderFactory;
import com.taldevia.flutter.libraries.painting.BorderRadiusFactory;
import com.taldevia.flutter.libraries.painting.BoxDecoration;
import com.taldevia.flutter.libraries.rendering.CrossAxisAlignment;
import com.taldevia.flutter.libraries.rendering.MainAxisAlignment;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Column;
import com.taldevia.flutter.libraries.widgets.Container;
import com.taldevia.flutter.libraries.widgets.Expanded;
import com.taldevia.flutter.libraries.widgets.Navigator;
import com.taldevia.flutter.libraries.widgets.Row;
import com.taldevia.flutter.libraries.widgets.SizedBox;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.callback.VoidCallBack;
import com.taldevia.lang.flutter.taldevia.annotation.DartName;
import com.taldevia.lang.flutter.taldevia.util.JavaToDart;
import com.taldevia.util.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class LayoutUtil {
	/**
	 * Used by the dialog button handlers to report exceptions thrown by the caller's callbacks.
	 */
	public final static Logger logger = Util.getLogger(LayoutUtil.class.getName());
	
	public static MaterialColor getMainColor() {
		return Colors.blue;
	}
	
	public static ListType getDefaultListType() {
		return ListType.LIST;
	}
	
	public static int getFieldTitleWidth() {
		return 150;
	}
	
	public static int getFieldValueWidth() {
		return 150;
	}
	
	/**
	 * Gives 75 whatever RunningEnv reports.
	 */
	public static double getAppBarHeight() {
		if(RunningEnv.isWeb())
			return 75;
		else
			return 75;
	}
	
	/**
	 * Gives 50 on both web and mobile.
	 */
	public static double getListItemExtent() {
		if(RunningEnv.isWeb())
			return 50;
		else
			return 50;
	}
	
	/**
	 * The only getter here whose branches differ: 1.5 on web, 1 on mobile.
	 */
	public static double getGridRatio() {
		if(RunningEnv.isWeb())
			return 1.5;
		else
			return 1;
	}
	
	public static double getGridCrossAxisExtent() {
		if(RunningEnv.isWeb())
			return 300;
		else
			return 300;
	}
	
	/**
	 * Only the height is set, widened from int to Double for the params builder, so the width is
	 * left to the child.
	 */
	public static SizedBox createSizedBoxHeight(int aHeight, Widget aComponent) {
		return new SizedBox(SizedBox.SizedBoxCreateParams.instance()
				.height(Double.valueOf(aHeight))
				.child(aComponent));
	}
	
	public static SizedBox createSizedBoxWidth(int aWidth, Widget aComponent) {
		return new SizedBox(SizedBox.SizedBoxCreateParams.instance()
				.width(Double.valueOf(aWidth))
				.child(aComponent));
	}
	
	/**
	 * Flex weights split free space between Expanded siblings, e.g. flex 1 and flex 2 take one
	 * third and two thirds.
	 */
	public static Expanded expand(int aFlex, Widget aComponent) {
		return new Expanded(Expanded.ExpandedCreateParams.instance()
				.flex(aFlex)
				.child(aComponent));
	}
	
	@DartName(name="createColumnFromSingle")
	public static Column createColumn(MainAxisAlignment aMainAxisAlignment, CrossAxisAlignment aCrossAxisAlignment, Widget aComponent) {
		List<Widget> aWidgets = new ArrayList<Widget>();
		aWidgets.add(aComponent);
		return new Column(Column.ColumnCreateParams.instance()
				.mainAxisAlignment(aMainAxisAlignment)
				.crossAxisAlignment(aCrossAxisAlignment)
				.children(JavaToDart.toList(aWidgets)));
	}
	
	@DartName(name="createColumnFromList")
	public static Column createColumn(MainAxisAlignment aMainAxisAlignment, CrossAxisAlignment aCrossAxisAlignment, List<Widget> aComponents) {
		List<Widget> aWidgets = new ArrayList<Widget>();
		// The input is copied into a fresh ArrayList before conversion; an empty list gives an
		// empty column, a null list throws NullPointerException here.
		for(Widget aComponent : aComponents) aWidgets.add(aComponent);
		return new Column(Column.ColumnCreateParams.instance()
				.mainAxisAlignment(aMainAxisAlignment)
				.crossAxisAlignment(aCrossAxisAlignment)
				.children(JavaToDart.toList(aWidgets)));
	}
	
	@DartName(name="createColumnFromArray")
	public static Column createColumn(MainAxisAlignment aMainAxisAlignment, CrossAxisAlignment aCrossAxisAlignment, Widget[] aComponents) {
		List<Widget> aWidgets = new ArrayList<Widget>();
		for(Widget aComponent : aComponents) aWidgets.add(aComponent);
		return new Column(Column.ColumnCreateParams.instance()
				.mainAxisAlignment(aMainAxisAlignment)
				.crossAxisAlignment(aCrossAxisAlignment)
				.children(JavaToDart.toList(aWidgets)));
	}
	
	/**
	 * The Row variants follow the Column ones step for step, only building a Row instead.
	 */
	@DartName(name="createRowFromSingle")
	public static Row createRow(MainAxisAlignment aMainAxisAlignment, CrossAxisAlignment aCrossAxisAlignment, Widget aComponent) {
		List<Widget> aWidgets = new ArrayList<Widget>();
		aWidgets.add(aComponent);
		return new Row(Row.RowCreateParams.instance()
				.mainAxisAlignment(aMainAxisAlignment)
				.crossAxisAlignment(aCrossAxisAlignment)
				.children(JavaToDart.toList(aWidgets)));
	}
	
	@DartName(name="createRowFromArray")
	public static Row createRow(MainAxisAlignment aMainAxisAlignment, CrossAxisAlignment aCrossAxisAlignment, Widget[] aComponents) {
		List<Widget> aWidgets = new ArrayList<Widget>();
		for(Widget aComponent : aComponents) aWidgets.add(aComponent);
		return new Row(Row.RowCreateParams.instance()
				.mainAxisAlignment(aMainAxisAlignment)
				.crossAxisAlignment(aCrossAxisAlignment)
				.children(JavaToDart.toList(aWidgets)));
	}
	
	@DartName(name="createRowFromList")
	public static Row createRow(MainAxisAlignment aMainAxisAlignment, CrossAxisAlignment aCrossAxisAlignment, List<Widget> aComponents) {
		List<Widget> aWidgets = new ArrayList<Widget>();
		for(Widget aComponent : aComponents) aWidgets.add(aComponent);
		return new Row(Row.RowCreateParams.instance()
				.mainAxisAlignment(aMainAxisAlignment)
				.crossAxisAlignment(aCrossAxisAlignment)
				.children(JavaToDart.toList(aWidgets)));
	}
	
	/**
	 * Unlike expand, no flex is set on this Expanded.
	 */
	public static Widget createEdit(Widget aComponent) {
		return new Expanded(Expanded.ExpandedCreateParams.instance()
				.child(aComponent));
	}

	/**
	 * Draws a border of width aWidth in aColor on all four sides and rounds every corner with
	 * radius aRadius, e.g. (c, 1, 8) gives a one-unit outline with corners of radius 8.
	 */
	public static Widget createBordered(Widget aComponent, Color aColor, int aWidth, int aRadius) {
		return new Container(Container.ContainerCreateParams.instance()
				.child(aComponent)
				.decoration(new BoxDecoration(BoxDecoration.BoxDecorationCreateParams.instance()
						.border(BorderFactory.all(BorderFactory.BorderCreateAllParams.instance()
								.color(aColor)
								.width(Double.valueOf(aWidth)
										))
								)
						.borderRadius(BorderRadiusFactory.all(RadiusFactory.circular(Double.valueOf(aRadius))))
						)
				));
	}
	
	/**
	 * Shows aComponent in a modal dialog with Close and Validate actions built against
	 * aRootContext; the returned Future comes from showDialog and completes when the dialog is
	 * popped.
	 */
	public static Future<Void> showValidationAlertDialog(BuildContext aRootContext, Widget aComponent, VoidCallBack onClose, VoidCallBack onValidate) throws Exception {
		List<Widget> actions = new ArrayList<Widget>();
		// The Close button runs onClose, then always pops the dialog.
		actions.add(FlutterStage.getStage().getComponentProvider().buildInteraction(InteractionComponentType.BUTTON, (InteractionPosition)null, ButtonKey.CLOSE,
				(ClickProcessor & Serializable)(aContext) -> {
					try {
						onClose.call();
					} catch (Exception e) {
						// A failing onClose is only logged; the dialog is still closed below.
						e.printStackTrace();
						logger.severe(e.getMessage());
					}
					// The pop goes through the context handed to the click processor, cast to
					// BuildContext.
					Navigator.of((BuildContext)aContext).pop();//Close screen
				}).buildComponent((String)null, aRootContext));
		actions.add(FlutterStage.getStage().getComponentProvider().buildInteraction(InteractionComponentType.BUTTON, (InteractionPosition)null, ButtonKey.VALIDATE,
				(ClickProcessor & Serializable)(aContext) -> {
					try {
						// The Validate button pops the dialog only if onValidate returns normally.
						onValidate.call();
					} catch (Exception e) {
						e.printStackTrace();
						logger.severe(e.getMessage());
						// Returning here skips the pop, so the dialog stays open for the user to
						// correct the input.
						return;
					}
					Navigator.of((BuildContext)aContext).pop();//Close screen
				}).buildComponent((String)null, aRootContext));
		
		// The builder wraps the content and the two prebuilt buttons; the buttons are built once,
		// before the dialog is shown.
		return Static_libraries_material.showDialog(
				Static_libraries_material.showDialogParams.instance()
				.context(aRootContext)
				.builder((aContext) -> new AlertDialog(
						AlertDialog.AlertDialogCreateParams.instance()
							.content(aComponent)
							.actions(JavaToDart.toList(actions))
				))
		);
	}
}
