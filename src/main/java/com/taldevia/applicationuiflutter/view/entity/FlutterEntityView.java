/*
 * Abstract base for views that work on one entity, reading the entity name from the editor that
 * each subclass supplies; the editor must exist before getEntityName is called.
 */
package com.taldevia.applicationuiflutter.view.entity;

import com.taldevia.applicationuiflutter.navigation.parameter.FlutterViewParameters;
import com.taldevia.applicationuiflutter.view.FlutterView;
import com.taldevia.lang.flutter.taldevia.annotation.DartName;

public abstract class FlutterEntityView extends FlutterView implements IEntityView {
	
	protected FlutterEntityView() throws Exception {}
	
	@DartName(name = "fromParameters")
	protected FlutterEntityView(
		FlutterViewParameters aViewParameters
	) throws Exception {
		super(aViewParameters);
	}
	
	@Override
	public String getEntityName() {
		// Delegates to getEditor, so a subclass that has not yet created its editor would fail
		// here.
		return getEditor().getEntityName();
	}
	
}
