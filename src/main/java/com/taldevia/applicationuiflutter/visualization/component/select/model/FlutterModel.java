/*
 * Model for the Flutter selectors that reads and writes its value through the getter and setter
 * lambdas handed to the ObjectLambdaModel base.
 */
package com.taldevia.applicationuiflutter.visualization.component.select.model;

import com.taldevia.applicationui.component.model.ObjectGetter;
import com.taldevia.applicationui.component.model.ObjectLambdaModel;
import com.taldevia.applicationui.component.model.ObjectSetter;

public class FlutterModel<VALUE> extends ObjectLambdaModel<VALUE> {

	private static final long	serialVersionUID	= 1L;

	public FlutterModel(final ObjectGetter<VALUE> aGetter, final ObjectSetter<VALUE> aSetter) {
		super(aGetter, aSetter);
	}
}
