/*
 * Choice displayer built on a data type converter, with fixed strings for the all and empty
 * entries.
 */
package com.taldevia.applicationuiflutter.visualization.component.select.value;

import com.taldevia.applicationui.component.select.value.DataTypeConverterDisplayer;
import com.taldevia.datatype.util.converter.DataTypeConverter;

import java.io.Serializable;

public class FlutterValueConverterDisplayer<VALUE extends Serializable> extends DataTypeConverterDisplayer<VALUE> {

	private static final long serialVersionUID = 1L;

	public FlutterValueConverterDisplayer(final DataTypeConverter<VALUE> aConverter) {
		super(aConverter);
	}

	@Override
	public String getNoSelectionLabel() throws Exception {
		// Returned exactly as written.
		return "select.all";
	}

	@Override
	public String getEmptyLabel() throws Exception {
		return "select.empty";
	}

	@Override
	public String getChoiceId(final VALUE aValue) throws Exception {
		// The id is the displayed name, so two values that format to the same text share one id.
		return getChoiceName(aValue);
	}
}
