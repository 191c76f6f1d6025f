/*
 * Adapts an existing ObjectModel to a FlutterModel by forwarding every read and write to it.
 */
package com.taldevia.applicationuiflutter.visualization.component.select.model;

import com.taldevia.applicationui.component.model.ObjectModel;

public class FlutterModelWrapper<VALUE> extends FlutterModel<VALUE> {

	private static final long serialVersionUID = 1L;

	public FlutterModelWrapper(final ObjectModel<VALUE> aModel) {
		super(() -> {
			try {
				return aModel.getObject();
			} catch (final Exception e) {
				// A failing read is printed and yields null, so callers see an absent value rather
				// than an exception.
				e.printStackTrace();
				return null;
			}
		}, aValue -> {
			try {
				aModel.setObject(aValue);
			} catch (final Exception e) {
				// A failing write is printed and dropped, and the model keeps its old value.
				e.printStackTrace();
			}
		});
	}
}
