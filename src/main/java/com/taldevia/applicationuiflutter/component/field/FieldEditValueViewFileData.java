/*
 * Edits a file-data field through a FileSelector. build wraps a change callback in a FlutterModel
 * with a null first argument and hands that model, with the view, to the selector. The callback
 * clears the field whenever the selection is null or its first element is null.
 */
package com.taldevia.applicationuiflutter.component.field;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationuiflutter.view.IFlutterView;
import com.taldevia.applicationuiflutter.visualization.component.select.file.FileSelector;
import com.taldevia.applicationuiflutter.visualization.component.select.model.FlutterModel;
import com.taldevia.datatype.filedata.FileData;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Text;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.exception.DartException;

import java.util.List;

public class FieldEditValueViewFileData extends FieldEditValueView {
	
	public FieldEditValueViewFileData(IFlutterView aView, FrontendEntity anEntity, String aFieldName) throws Exception {
        super(aView, anEntity, aFieldName);
    }

    @Override
    public Widget build(BuildContext context) {
        try {
            // Only the first element of the selected list is examined; any further elements are
            // ignored.
            FlutterModel<? extends List<Object>> aModel = new FlutterModel<>(null, aValue -> {
                try {
                    if (aValue != null) {
                        // An empty list throws IndexOutOfBoundsException here. Like every
                        // exception in this callback, it is caught below and only printed, never
                        // passed to error.
                        Object aFileUpload = aValue.get(0);
                        if (aFileUpload != null) {
                            FileData aFileData = (FileData) getModelField().getValue(getEntity());
                            if (aFileData == null) {
                                aFileData = new FileData();
                            }
                        } else {
                            getModelField().setValue(getEntity(), null);
                        }
                    } else {
                        getModelField().setValue(getEntity(), null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
			});
            return new FileSelector(getView(), aModel);
        } catch (Exception e) {
            error(new DartException(e), this);
            return new Text(e.getMessage());
        }
    }
}
