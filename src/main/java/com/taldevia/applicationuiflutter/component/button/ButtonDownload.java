/*
 * Creates a download button that, when pressed, shows an alert dialog saying the feature is not
 * yet implemented. The dialog has a Close action that pops the navigator using the button's
 * context. The icon comes from the DOWNLOAD key and no color is set, so there is neither tint nor
 * border.
 */
package com.taldevia.applicationuiflutter.component.button;

import com.taldevia.applicationui.component.event.click.ClickProcessor;
import com.taldevia.applicationuiflutter.visualization.component.select.model.FlutterModel;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.flutter.libraries.material.AlertDialog;
import com.taldevia.flutter.libraries.material.FlatButton;
import com.taldevia.flutter.libraries.material.Static_libraries_material;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Navigator;
import com.taldevia.flutter.libraries.widgets.Text;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.flutter.taldevia.util.JavaToDart;

import java.io.File;
import java.io.Serializable;

public class ButtonDownload extends Button {

	public ButtonDownload(String aButtonName, FlutterModel<File> aFileModel, FlutterModel<String> aFileNameModel) throws Exception {
		// The intersection cast makes the lambda implement Serializable as well as ClickProcessor,
		// and the null color passed last leaves the icon untinted and the button unbordered.
		super(ButtonKey.DOWNLOAD, aButtonName, (ClickProcessor<BuildContext> & Serializable) (aContext) -> {
			Static_libraries_material.showDialog(Static_libraries_material.showDialogParams.instance().context(aContext).builder((dialogContext) -> {
				return new AlertDialog(AlertDialog.AlertDialogCreateParams.instance().title(new Text("Not Yet Implemented")).content(new Text("This feature has not yet been implemented.")).actions(JavaToDart.<Widget>toList(new Widget[] {
						new FlatButton(FlatButton.FlatButtonCreateParams.instance().child(new Text("Close")).onPressed(() -> {
							Navigator.pop(aContext, false);
						}))})));
			}));
		}, 
		null);
	}

	/**
	 * Factory that forwards its three arguments unchanged to the constructor.
	 */
	public static ButtonDownload buildButtonFile(String aButtonName, FlutterModel<File> aFileModel, FlutterModel<String> aFileNameModel) throws Exception {
		return new ButtonDownload(aButtonName, aFileModel, aFileNameModel);
	}
}
