/*
 * Stateful widget for file selection whose state builds a single text widget. The widget keeps the
 * view it is given. Each state reaches its widget through getWidget.
 */
package com.taldevia.applicationuiflutter.visualization.component.select.file;

import com.taldevia.applicationuiflutter.component.text.FlutterText;
import com.taldevia.applicationuiflutter.view.IFlutterView;
import com.taldevia.applicationuiflutter.visualization.component.select.model.FlutterModel;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.State;
import com.taldevia.flutter.libraries.widgets.StatefulWidget;
import com.taldevia.flutter.libraries.widgets.Widget;

import java.util.List;

public class FileSelector extends StatefulWidget {

	private final IFlutterView view;

	public FileSelector(final IFlutterView aView, final FlutterModel<? extends List<Object>> aModel) {
		this.view = aView;
	}

	@Override
	public FileSelectorState createState() {
		return new FileSelectorState();
	}

	/**
	 * Inner class, so each state is tied to the FileSelector that created it in createState.
	 */
	public class FileSelectorState extends State<FileSelector> {

		@Override
		public FileSelector getWidget() {
			// Returns the widget field inherited from State, typed as FileSelector.
			return super.widget;
		}

		@Override
		public Widget build(final BuildContext context) {
			return new FlutterText("Not yet Implemented");
		}

	}
}
