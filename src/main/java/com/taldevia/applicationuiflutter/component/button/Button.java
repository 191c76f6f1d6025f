/*
 * Renders a clickable button made of an icon followed by a localized title, centered in a row
 * inside a flat material button. The title text comes from the stage's label provider for the
 * session language. The icon comes from the stage's image provider for the button key, or is a
 * generic lens icon when there is no key. A press passes the build context to the click processor,
 * and any exception is wrapped and reported through the panel's error handler. A non-null color
 * both tints the icon and wraps the button in a border.
 */
package com.taldevia.applicationuiflutter.component.button;

import com.taldevia.applicationui.component.event.click.ClickProcessor;
import com.taldevia.applicationuiflutter.LayoutUtil;
import com.taldevia.applicationuiflutter.component.panel.FlutterPanel;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.flutter.dart.dart_ui.Color;
import com.taldevia.flutter.libraries.material.FlatButton;
import com.taldevia.flutter.libraries.material.Icons;
import com.taldevia.flutter.libraries.rendering.CrossAxisAlignment;
import com.taldevia.flutter.libraries.rendering.MainAxisAlignment;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Icon;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.exception.DartException;
import com.taldevia.util.string.StringUtil;

public class Button extends FlutterPanel {
	
	public static final String PROPERTIES = "properties";
	public static final String COMPONENT_ID = "button";
	
	private final ButtonKey buttonKey;
	private final String name;
	private final ClickProcessor<BuildContext> clickProcessor;
	private final Color color;

	public Button(ButtonKey aButtonKey, String aName, ClickProcessor<BuildContext> aClickProcessor, Color aColor) {
		super();
		this.buttonKey = aButtonKey;
		
		// An empty or null name falls back to the button key's own key string, so in that case the
		// key must be non-null.
		if(!StringUtil.isEmptyOrNull(aName)) {
			this.name = aName;
		}
		else {
			this.name = this.buttonKey.getKey();
		}
		this.clickProcessor = aClickProcessor;
    	this.color = aColor;
    	
	}
	
	protected Widget getTitleComponent() {

		// The name serves as both the label lookup key and the default value, so a missing
		// translation shows the name itself.
		String aTitle = FlutterStage.getStage().getLabelProvider().getLabelWithDefaultValue(FlutterSession.getSession().getLanguage(), this.name, this.name);
		
		return FlutterStage.getStage().getComponentProvider().buildTitle("", aTitle);
	}

	protected Widget getImageComponent() {

		if(this.buttonKey != null) {
			if(this.color != null) {
				return new Icon(FlutterStage.getStage().getImageProvider().getButtonIcon(this.buttonKey), Icon.IconCreateParams.instance().color(this.color));
			}
			else {
				return new Icon(FlutterStage.getStage().getImageProvider().getButtonIcon(this.buttonKey));
			}
		}
		else {
			if(this.color != null) {
				return new Icon(Icons.lens, Icon.IconCreateParams.instance().color(this.color));
			}
			else {
				return new Icon(Icons.lens);
			}
		}
	}

	@Override
	public Widget build(BuildContext context) {
		
    	Widget anImage = this.getImageComponent();
    	Widget aTitle = this.getTitleComponent();

		FlatButton aButton = new FlatButton(FlatButton.FlatButtonCreateParams.instance().onPressed(() -> {try{
			clickProcessor.onClick(context);}
			catch(Exception e) {
				this.error(new DartException(e), this);
			};
	  	}).child(LayoutUtil.createRow(MainAxisAlignment.center, CrossAxisAlignment.center, new Widget[]{anImage, aTitle})));
		
		// Without a color the bare flat button is returned, so only colored buttons get the border
		// drawn by createBordered in that same color.
		if(this.color != null) {

			return LayoutUtil.createBordered(aButton, this.color, 1, 10);
		}
		else {
			return aButton;
		}
	}

}
