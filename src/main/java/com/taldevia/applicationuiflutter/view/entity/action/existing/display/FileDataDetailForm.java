/*
 * Shows details of one file-valued field of an existing entity. The field name comes from the
 * constructor or from view parameters. On each build, the field's value is read from the entity
 * held by a DisplayProcessor, and the form lays out the file type name plus, for image files, the
 * image bytes loaded asynchronously from the session's data manager. fillViewParameters writes the
 * values that the parameter-based constructor reads back. Editing is handed to the view navigator,
 * while submission and the interaction list do nothing.
 */
package com.taldevia.applicationuiflutter.view.entity.action.existing.display;

import com.taldevia.applicationfrontend.model.FrontEndModel;
import com.taldevia.applicationui.component.orientation.UIOrientation;
import com.taldevia.applicationui.navigation.parameter.IViewParameters;
import com.taldevia.applicationuiflutter.LayoutUtil;
import com.taldevia.applicationuiflutter.component.empty.Empty;
import com.taldevia.applicationuiflutter.navigation.parameter.FlutterViewParameters;
import com.taldevia.applicationuiflutter.processor.entity.EntityProcessorFactory;
import com.taldevia.applicationuiflutter.processor.entity.action.existing.display.DisplayProcessor;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.entity.action.existing.ExistingEntityForm;
import com.taldevia.applicationworkflow.interaction.transition.entity.EntityViewType;
import com.taldevia.datatype.filedata.FileData;
import com.taldevia.flutter.libraries.material.CircularProgressIndicator;
import com.taldevia.flutter.libraries.rendering.CrossAxisAlignment;
import com.taldevia.flutter.libraries.rendering.MainAxisAlignment;
import com.taldevia.flutter.libraries.widgets.AsyncSnapshot;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Center;
import com.taldevia.flutter.libraries.widgets.FutureBuilder;
import com.taldevia.flutter.libraries.widgets.State;
import com.taldevia.flutter.libraries.widgets.Text;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.flutter.taldevia.util.JavaToDart;
import com.taldevia.lang.rest.Promise;
import com.taldevia.util.file.type.FileDataType;
import com.taldevia.util.file.type.FileType;

import java.util.ArrayList;
import java.util.List;

public class FileDataDetailForm extends ExistingEntityForm implements IDisplayEntityView {
	/**
	 * Names the field on the entity whose FileData value is shown. It is fixed once the form is
	 * constructed.
	 */
	private final String fieldName;
	
	public FileDataDetailForm(String anEntityName, Integer anEntityId, String aFieldName) throws Exception {
		super(anEntityName, anEntityId);
		fieldName = aFieldName;
	}
	
	public FileDataDetailForm(FlutterViewParameters aViewParameters) throws Exception {
		super(aViewParameters);
		fieldName = aViewParameters.getFieldName(true);
	}
	
	/**
	 * Writes the entity name and id through the base class, then the field name that the
	 * view-parameters constructor reads back with getFieldName.
	 */
	public static void fillViewParameters(IViewParameters<?> aViewParameters, String anEntityName, Integer anEntityId, String aFieldName) throws Exception {
		ExistingEntityForm.fillViewParameters(aViewParameters, anEntityName, anEntityId);
		aViewParameters.setFieldName(aFieldName);
	}
	
	@Override
	protected String getDefaultPageIdentifier() {
		return EntityViewType.fileDataDetail(getEntityName());
	}
	
	@Override
	public DisplayProcessor getEditor() {
		return (DisplayProcessor) super.getEditor();
	}
	
	@Override
	protected DisplayProcessor createEditor(String anEntityName, Integer anEntityId) throws Exception {
		return EntityProcessorFactory.createDisplayEditor(anEntityName, anEntityId);
	}
	
	@Override
	public void edit(BuildContext aContext) throws Exception {
		getViewNavigator().navigateToEdit(aContext, getEntityName(), getEditor().getEntity().getEntityId());
	}
	
	@Override
	public void onSubmit(BuildContext aClickData) throws Exception {
	}
	
	@Override
	public void buildInteractionList() throws Exception {}
	
	@Override
	public FileDataDetailFormState createState() {
		return new FileDataDetailFormState();
	}
	
	public class FileDataDetailFormState extends State<FileDataDetailForm> {
		
		@Override
		public FileDataDetailForm getWidget() {
			return widget;
		}
		
		@Override
		public Widget build(BuildContext context) {
			try	{
				// The field is looked up in the front-end model by entity and field name. If the
				// field holds something other than FileData, the cast throws, and the catch below
				// shows the message instead.
				FileData aValue = (FileData) FrontEndModel.getInstance().getField(getWidget().getEntityName(), getWidget().fieldName).getValue(getWidget().getEditor().getEntity());
				// An empty field renders an Empty widget, not an error.
				if (aValue != null) {
					// The type is derived from the file extension, and its enum name is the first
					// label shown.
					FileType aFileType = FileType.getType(aValue.getExtension());
					List<Widget> widgets = new ArrayList<>();
					widgets.add(new Text(aFileType.name()));
					// Only image types fetch bytes. Any other type shows just the type name.
					if (aFileType.getDataType() == FileDataType.IMAGE) {
						// A new data request is made each time build runs, keyed by entity name,
						// field name and entity id.
						Promise<byte[]> aPromise = FlutterSession.getSession().getDataManager().getImageData(getWidget().getEntityName(), getWidget().fieldName, getWidget().getEditor().getEntity().getEntityId());
						widgets.add(new FutureBuilder(FutureBuilder.FutureBuilderCreateParams
								.instance()
								.future(JavaToDart.toFuture(aPromise.getFuture()))
								.builder((aContext, aSnapshot) -> {
									// Snapshot states are checked in order: data present gives the
									// image, then an error gives its text, and otherwise a
									// centered progress spinner shows while the future is pending.
									if (((AsyncSnapshot<byte[]>) aSnapshot).hasData) {
										byte[] aData = ((AsyncSnapshot<byte[]>) aSnapshot).data;
										// Renders the fetched bytes as an image component sized
										// 300 by 300.
										return FlutterStage.getStage().getComponentProvider().buildImageComponent("data", null, 300, 300, aData);
									}
									if (aSnapshot.hasError) {
										return new Text(String.valueOf(aSnapshot.error));
									}
									return new Center(Center.CenterCreateParams
											.instance()
											.child(new CircularProgressIndicator()));
								})));
					}
					// The type label and, for images, the loader sit side by side in a horizontal
					// container, which is placed at the top of a column and centered across it.
					Widget aDetailList = FlutterStage.getStage().getComponentProvider().buildContainer("", UIOrientation.HORIZONTAL, widgets);
					return LayoutUtil.createColumn(MainAxisAlignment.start, CrossAxisAlignment.center, aDetailList);
				}
				return new Empty();
			} catch (Exception e) {
				// Any failure is printed and shown as a Text of the exception message, so build
				// still returns a widget.
				e.printStackTrace();
				return new Text(e.getMessage());
			}
		}
	}
}
