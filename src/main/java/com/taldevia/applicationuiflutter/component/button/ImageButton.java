/*
 * Renders an icon-only material button whose localized title appears as its tooltip rather than as
 * visible text. The icon comes from the stage's image provider for the button key, or is a generic
 * lens icon when the key is null, and is tinted when a color is given. A press passes the build
 * context to the click processor, and any exception is wrapped in a DartException and reported
 * through the panel's error handler.
 */
package com.taldevia.applicationuiflutter.component.button;

import com.taldevia.applicationui.component.event.click.ClickProcessor;
import com.taldevia.applicationuiflutter.component.panel.FlutterPanel;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.flutter.dart.dart_ui.Color;
import com.taldevia.flutter.libraries.material.IconButton;
import com.taldevia.flutter.libraries.material.Icons;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Icon;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.exception.DartException;
import com.taldevia.util.string.StringUtil;

public class ImageButton extends FlutterPanel {
	
	public static final String COMPONENT_ID = "button";
	
	private final ButtonKey buttonKey;
	private final String name;
	private final ClickProcessor<BuildContext> clickProcessor;
	private final Color color;

	public ImageButton(ButtonKey aKey, String aName, ClickProcessor<BuildContext> aClickProcessor, Color aColor) {
		super();
		this.buttonKey = aKey;
		
		// When the name is empty or null the key's own string is used instead, which requires a
		// non-null key.
		if(!StringUtil.isEmptyOrNull(aName)) {
			this.name = aName;
		}
		else {
			this.name = this.buttonKey.getKey();
		}
		this.clickProcessor = aClickProcessor;
    	this.color = aColor;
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

		// The name is both the label key and the fallback, so an untranslated button shows its
		// name as the tooltip.
		String aTitle = FlutterStage.getStage().getLabelProvider().getLabelWithDefaultValue(FlutterSession.getSession().getLanguage(), this.name, this.name);

		return new IconButton(IconButton.IconButtonCreateParams.instance().icon(anImage).tooltip(aTitle).onPressed(() -> {try{
			clickProcessor.onClick(context);}
			catch(Exception e) {
				this.error(new DartException(e), this);
			};
	  	}));
	}

}
