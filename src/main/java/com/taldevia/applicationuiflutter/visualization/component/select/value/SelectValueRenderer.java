/*
 * Turns choice items into display text and ids by asking a choice displayer. It picks a branch
 * from the item's data and its all and empty flags, and never lets a displayer exception escape.
 */
package com.taldevia.applicationuiflutter.visualization.component.select.value;

import com.taldevia.applicationui.component.select.value.IChoiceDisplayer;
import com.taldevia.applicationui.component.select.value.ISelectValueRenderer;
import com.taldevia.applicationui.component.select.value.model.ValueItem;

import java.io.Serializable;

public class SelectValueRenderer<VALUE extends Serializable> implements ISelectValueRenderer<VALUE> {

	private final IChoiceDisplayer<VALUE> displayer;

	public SelectValueRenderer(final IChoiceDisplayer<VALUE> aDisplayer) {
		super();
		this.displayer = aDisplayer;
	}

	@Override
	public String getDisplayValue(final ValueItem<VALUE> aValue) {
		// Order of checks: an item with data uses the displayer. Otherwise the all flag is tested
		// before the empty flag. Any other item falls back to its own label.
		if (aValue.getData() != null) {
			try {
				final VALUE aData = aValue.getData();
				return this.displayer.getChoiceName(aData);
			} catch (final Exception e) {
				e.printStackTrace();
				// A displayer failure is printed and its message becomes the shown text, so one
				// bad choice does not break rendering.
				return e.getMessage();
			}
		} else {
			if (aValue.isAll()) {
				try {
					return this.displayer.getNoSelectionLabel();
				} catch (final Exception e) {
					e.printStackTrace();
					return e.getMessage();
				}
			} else if (aValue.isEmpty()) {
				try {
					return this.displayer.getEmptyLabel();
				} catch (final Exception e) {
					e.printStackTrace();
					return e.getMessage();
				}
			} else {
				return aValue.getLabel();
			}
		}
	}

	@Override
	public String getIdValue(final ValueItem<VALUE> aValue) {
		if (aValue.getData() != null) {
			try {
				final VALUE aData = aValue.getData();
				return this.displayer.getChoiceId(aData);
			} catch (final Exception e) {
				e.printStackTrace();
				return e.getMessage();
			}
		} else {
			// Items without data, such as the all and empty entries, use their label as id.
			return aValue.getLabel();
		}
	}
}
