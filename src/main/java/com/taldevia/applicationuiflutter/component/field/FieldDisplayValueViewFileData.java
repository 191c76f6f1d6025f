/*
 * Summarizes a file-data field as a row holding the file type name, the file size and, for image
 * files, a 50 by 50 thumbnail. Below that row sits a blue "details" link, and tapping it navigates
 * to a FileDataDetailForm for this entity and field. The thumbnail is loaded asynchronously from
 * the data manager, with a spinner until the bytes arrive. Missing file data shows nothing.
 */
package com.taldevia.applicationuiflutter.component.field;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationui.component.orientation.UIOrientation;
import com.taldevia.applicationuiflutter.LayoutUtil;
import com.taldevia.applicationuiflutter.component.empty.Empty;
import com.taldevia.applicationuiflutter.component.text.FlutterText;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.IFlutterView;
import com.taldevia.applicationuiflutter.view.entity.action.existing.display.FileDataDetailForm;
import com.taldevia.datatype.filedata.FileData;
import com.taldevia.flutter.libraries.gestures.TapGestureRecognizer;
import com.taldevia.flutter.libraries.material.CircularProgressIndicator;
import com.taldevia.flutter.libraries.material.Colors;
import com.taldevia.flutter.libraries.painting.TextSpan;
import com.taldevia.flutter.libraries.painting.TextStyle;
import com.taldevia.flutter.libraries.rendering.CrossAxisAlignment;
import com.taldevia.flutter.libraries.rendering.MainAxisAlignment;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Center;
import com.taldevia.flutter.libraries.widgets.FutureBuilder;
import com.taldevia.flutter.libraries.widgets.RichText;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.exception.DartException;
import com.taldevia.lang.flutter.taldevia.util.JavaToDart;
import com.taldevia.lang.rest.Promise;
import com.taldevia.util.file.FileUtil;
import com.taldevia.util.file.type.FileDataType;
import com.taldevia.util.file.type.FileType;

import java.util.ArrayList;
import java.util.List;

public class FieldDisplayValueViewFileData extends FieldDisplayValueView {

	public FieldDisplayValueViewFileData(IFlutterView aView, FrontendEntity anEntity, String aFieldName)
			throws Exception {
		super(aView, anEntity, aFieldName);
	}

	@Override
	public Widget build(BuildContext context) {
		try {
			FileData aValue = (FileData) this.getModelField().getValue(this.getEntity());
			// Both the FileData and its inner data must be present; otherwise Empty is returned,
			// so a FileData whose data is null shows nothing.
			if (aValue != null && aValue.getData() != null) {
				
				// The file type is derived from the extension, and its data type later decides
				// whether a thumbnail is fetched.
				FileType aFileType = FileType.getType(aValue.getExtension());

				// The recognizer runs navigation when the link text is tapped; failures there
				// happen outside build, so they are reported through error here rather than by the
				// outer catch.
				TapGestureRecognizer gesture = new TapGestureRecognizer();
				gesture.onTap = () -> { 
					try {
						FlutterStage.getStage().getNavigator().navigateToDestination(context, this.getView(), new FileDataDetailForm(this.getModelEntity().getEntity().getName(), this.getEntity().getEntityId(), this.getModelField().getField().getName()));
					} catch (Exception ex) {
						error(new DartException(ex), this);
					}
				};

				List<Widget> widgets = new ArrayList<Widget>();
				widgets.add(new FlutterText(aFileType.name()));
				// The size label is computed from the data already held by the FileData, without
				// another request.
				widgets.add(new FlutterText(FileUtil.getFileSize(aValue.getData().getData())));

				if(aFileType.getDataType() == FileDataType.IMAGE) {
					// Only image types trigger this extra request; note that the argument order
					// here is entity name, field name, then entity id.
					Promise<byte[]> aPromise = FlutterSession.getSession().getDataManager().getImageData(this.getModelEntity().getEntity().getName(), this.getModelField().getField().getName(), this.getEntity().getEntityId());
					widgets.add(new FutureBuilder(FutureBuilder.FutureBuilderCreateParams.instance()
						.future(JavaToDart.toFuture(aPromise.getFuture()))
						.builder((context2, snapshot) -> {
							if (snapshot.hasData) {
								byte[] aData = (byte[]) snapshot.data;
								// The fetched bytes are rendered at 50 by 50 through the component
								// provider.
								return FlutterStage.getStage().getComponentProvider().buildImageComponent("data", null, 50, 50, aData);
							} else {
								return new Center(Center.CenterCreateParams.instance().child(new CircularProgressIndicator()));
							}
						})
					));
				}

				// The widgets are laid out horizontally in the order they were added: type name,
				// size, then the optional thumbnail.
				Widget aDetailList = FlutterStage.getStage().getComponentProvider().buildContainer("", UIOrientation.HORIZONTAL, widgets);


				return LayoutUtil.createColumn(MainAxisAlignment.start, CrossAxisAlignment.center, new Widget[]{
						aDetailList,
						new RichText(RichText.RichTextCreateParams.instance()
							.text(
								new TextSpan(TextSpan.TextSpanCreateParams.instance()
									.text("details")
									.style(
											new TextStyle(TextStyle.TextStyleCreateParams.instance().color(Colors.blue))
									)
									.recognizer(
											gesture
									)
								)
							)
						)
				});
			}
			return new Empty();
		} catch (Exception e) {
			this.error(new DartException(e), this);
			return new FlutterText(e.getMessage());
		}
	}

}
