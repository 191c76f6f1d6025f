/*
 * Holds the ViewForm built for a scene and renders it as this stateless widget's only content,
 * while getViewForm exposes the same instance so the processor can load it.
 */
package com.taldevia.applicationuiflutter.processor;

import com.taldevia.applicationuiflutter.scene.FlutterScene;
import com.taldevia.applicationuiflutter.view.form.ViewForm;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.StatelessWidget;
import com.taldevia.flutter.libraries.widgets.Widget;

public class ViewContainer extends StatelessWidget {
    private final ViewForm viewForm;

    public ViewContainer(FlutterScene aScene) throws Exception {
        viewForm = new ViewForm(aScene);
    }

    public ViewForm getViewForm() {
        return viewForm;
    }

    @Override
    public Widget build(BuildContext context) {
        return viewForm;
    }

}
