/*
 * Drop-down input for a FlutterValueSelectorDropDown. It builds ValueItem choices from the
 * selector's provider and filter, then tracks the selected item and its index. When asked to
 * notify, it writes the chosen data back into the selector's model. The constructor fills the
 * choices at once through refreshChoices, which also picks a default selection. The state class
 * draws a bordered DropdownButton whose items and current value are the choices' data. A change
 * calls setSelectedValue with notify on, so the model is updated before setState rebuilds.
 */
package com.taldevia.applicationuiflutter.visualization.component.select.value.dropdown;

import com.taldevia.applicationui.component.select.value.IChoiceFilter;
import com.taldevia.applicationui.component.select.value.ISelectValue;
import com.taldevia.applicationui.component.select.value.ISelectValueRenderer;
import com.taldevia.applicationui.component.select.value.model.ValueItem;
import com.taldevia.applicationuiflutter.LayoutUtil;
import com.taldevia.applicationuiflutter.visualization.component.select.value.SelectValueRenderer;
import com.taldevia.flutter.libraries.material.Colors;
import com.taldevia.flutter.libraries.material.DropdownButton;
import com.taldevia.flutter.libraries.material.DropdownButtonHideUnderline;
import com.taldevia.flutter.libraries.material.DropdownMenuItem;
import com.taldevia.flutter.libraries.painting.TextStyle;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.State;
import com.taldevia.flutter.libraries.widgets.StatefulWidget;
import com.taldevia.flutter.libraries.widgets.Text;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.flutter.taldevia.util.JavaToDart;
import com.taldevia.util.collection.CollectionUtil;
import com.taldevia.util.equals.EqualsUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DropdownValueSelector<VALUE extends Serializable> extends StatefulWidget implements ISelectValue<VALUE> {

	private final FlutterValueSelectorDropDown<VALUE> selector;

	private final ISelectValueRenderer<VALUE> choiceRenderer;

	/**
	 * These all and empty placeholders are created per instance. createChoices inserts these exact
	 * objects, and containsValue finds them with equals.
	 */
	private final ValueItem<VALUE> ALL   = ValueItem.buildAll();
	private final ValueItem<VALUE> EMPTY = ValueItem.buildEmpty();

	/**
	 * Final list that setChoices clears and refills, so the state always reads the current
	 * choices.
	 */
	private final List<ValueItem<VALUE>> choices = new ArrayList<>();

	private ValueItem<VALUE> selectedValue = null;
	/**
	 * Changed only by setSelectedIndex and setSelectedValue. Selecting ALL or EMPTY through
	 * setSelectedValueItem leaves it as it was.
	 */
	private int selectedIndex = 0;

	public DropdownValueSelector(final FlutterValueSelectorDropDown<VALUE> aSelector) throws Exception {
		this.selector = aSelector;

		this.choiceRenderer = new SelectValueRenderer<>(this.selector.getDisplayer());

		// Runs without notify, so building the widget does not write to the model. Afterwards a
		// selection is always set, because createChoices never leaves the list empty.
		this.refreshChoices(false);
	}

	@Override
	public ISelectValueRenderer<VALUE> getChoiceRenderer() {
		return this.choiceRenderer;
	}

	@Override
	public DropdownValueSelectorState<VALUE> createState() {
		return new DropdownValueSelectorState<>();
	}

	@Override
	public void updateCurrentModel() throws Exception {
		// Relies on a selected item being present, which refreshChoices guarantees after
		// construction.
		this.selector.getModel().setObject(this.selectedValue.getData());
	}

	@Override
	public int getSelectedIndex() {
		return this.selectedIndex;
	}

	@Override
	public List<? extends ValueItem<VALUE>> getChoices() {
		return this.choices;
	}

	@Override
	public void setDefaultValue(final boolean notify) throws Exception {
		// Priority is the all entry, then the empty entry, then the first choice. Example: with
		// all allowed and values [A, B], the choices are [ALL, A, B] and ALL is selected.
		if (this.containsAll()) {
			this.setAll(notify);
		} else if (this.containsEmpty()) {
			this.setEmpty(notify);
		} else {
			this.setFirst(notify);
		}
	}

	@Override
	public void setEmpty(final boolean notify) throws Exception {
		this.setSelectedValueItem(this.EMPTY, notify);
	}

	@Override
	public void setAll(final boolean notify) throws Exception {
		this.setSelectedValueItem(this.ALL, notify);
	}

	private boolean containsAll() {
		return this.containsValue(this.ALL);
	}

	private boolean containsEmpty() {
		return this.containsValue(this.EMPTY);
	}

	@Override
	public void setFirst(final boolean notify) throws Exception {
		this.setSelectedIndex(0, notify);
	}

	@Override
	public void refreshChoices(final boolean notify) throws Exception {
		this.setChoices(this.createChoices());
		// A previous selection survives a refresh only if an equal item is still among the new
		// choices. Otherwise it is cleared so the default is applied.
		if (this.selectedValue != null && !this.containsValue(this.selectedValue)) {
			this.selectedValue = null;
		}
		if (this.selectedValue == null) {
			this.setDefaultValue(notify);
		}
	}

	@Override
	public boolean containsValue(final ValueItem<VALUE> aSearchedValue) {
		final Collection<? extends ValueItem<VALUE>> aChoices = this.getChoices();
		// A null or empty choice list never contains anything.
		if (!CollectionUtil.isEmptyOrNull(aChoices)) {
			for (final ValueItem<VALUE> aValue : aChoices) {
				if (aSearchedValue.equals(aValue)) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public ValueItem<VALUE> getSelectedValue() {
		return this.selectedValue;
	}

	@Override
	public void setSelectedValueItem(final ValueItem<VALUE> aValue, final boolean notify) throws Exception {
		this.selectedValue = aValue;
		if (notify) {
			this.updateCurrentModel();
		}
	}

	@Override
	public void setSelectedValue(final VALUE aValue, final boolean notify) throws Exception {
		{
			// Takes the first choice whose data equals the value by EqualsUtil. If none matches,
			// the selection and index stay as they were.
			if (!CollectionUtil.isEmptyOrNull(this.choices)) {
				for (int i = 0; i < this.choices.size(); i++) {
					final ValueItem<VALUE> aChoice = this.choices.get(i);
					if (EqualsUtil.equals(aChoice.getData(), aValue)) {
						this.setSelectedValueItem(aChoice, notify);
						this.selectedIndex = i;
						break;
					}
				}
			}
		}
		// Without notify, this reselects the item at the current index without touching the model.
		if (!notify) {
			this.initSelection(this.selectedIndex);
		}
	}

	private void setSelectedIndex(final int anIndex, final boolean notify) throws Exception {
		// Out-of-range indexes are ignored. For example, index 0 on an empty list does nothing.
		if (0 <= anIndex && anIndex <= this.choices.size() - 1) {
			this.selectedIndex = anIndex;
			this.setSelectedValueItem(this.choices.get(anIndex), notify);
		}
	}

	public void initSelection(final int anIndex) throws Exception {
		this.setSelectedIndex(anIndex, false);
	}

	protected List<ValueItem<VALUE>> createChoices() throws Exception {
		final List<ValueItem<VALUE>> aChoiceList = new ArrayList<>();
		// The provider gets a null filter, so filtering is done here with the selector's own
		// filter.
		final List<? extends VALUE> aValueList = this.selector.getProvider().buildChoices((IChoiceFilter<VALUE>) null);
		if (!CollectionUtil.isEmptyOrNull(aValueList)) {

			for (final VALUE aValue : aValueList) {

				// Filtering
				if (this.selector.getFilter() == null || this.selector.getFilter().accept(aValue)) {

					final ValueItem<VALUE> aValueItem = ValueItem.fromData(aValue);
					aChoiceList.add(aValueItem);
				}
			}

			// The all entry is added only when the provider returned values, even if the filter
			// rejected every one. Example: provider [A], filter rejects A, all allowed gives
			// [ALL].
			if (this.selector.isAllAllowed()) {
				aChoiceList.add(0, this.ALL);
			}
		}
		// The empty entry goes to the very front when it is allowed or when nothing else was
		// added, so the list is never empty. Example: provider [A, B] with both flags set gives
		// [EMPTY, ALL, A, B].
		if (this.selector.isEmptyAllowed() || CollectionUtil.isEmptyOrNull(aChoiceList)) {
			aChoiceList.add(0, this.EMPTY);
		}

		if (!CollectionUtil.isEmptyOrNull(aChoiceList)) {
			return aChoiceList;
		} else {
			return null;
		}
	}

	@Override
	public void setChoices(final List<ValueItem<VALUE>> aValueList) {
		// Refills the existing list instead of replacing it. A null argument just clears it.
		this.choices.clear();
		if (aValueList != null) {
			for (final ValueItem<VALUE> anItem : aValueList) {
				this.choices.add(anItem);
			}
		}
	}

	@Override
	public String getDisplayValue(final ValueItem<?> item) {
		// Unchecked cast: the item is assumed to belong to this selector's value type.
		return this.choiceRenderer.getDisplayValue((ValueItem<VALUE>) item);
	}

	/**
	 * Declares its own VALUE type parameter, which hides the enclosing class's one.
	 */
	public class DropdownValueSelectorState<VALUE extends Serializable> extends State<DropdownValueSelector<VALUE>> {
  		/**
  		 * Set on each change. The dropdown itself reads its value from the widget, not from this
  		 * field.
  		 */
  		private VALUE selectedValue = null;

		@Override
		public DropdownValueSelector<VALUE> getWidget() {
			return super.widget;
		}

		@Override
		public Widget build(final BuildContext context) {
			// The dropdown's value is the selected item's data, and each menu item's value is its
			// choice's data. The current selection must therefore match exactly one item's data.
			return LayoutUtil.createBordered(
					new DropdownButtonHideUnderline(DropdownButtonHideUnderline.DropdownButtonHideUnderlineCreateParams.instance().child(
							new DropdownButton(DropdownButton.DropdownButtonCreateParams.instance()
									.isExpanded(Boolean.TRUE)
									.hint(new Text("Select item"))
									.value(getWidget().getSelectedValue().getData())
									.onChanged(aValue -> {
										try {
											// Notify is on, so the model is written before the
											// rebuild. If that throws, the error is printed and
											// setState is skipped.
											getWidget().setSelectedValue((VALUE) aValue, true);
											setState(() -> {
												this.selectedValue = (VALUE) aValue;
											});
										} catch(final Exception e) {
											e.printStackTrace();
										}
									})
									.items(JavaToDart.toList(getWidget().choices).map(item -> {
										try {
											// One menu item per choice, labelled through the
											// renderer, so the all and empty entries show the
											// displayer's labels.
											final String aChoiceName = getWidget().getDisplayValue(item);
											return new DropdownMenuItem(DropdownMenuItem.DropdownMenuItemCreateParams.instance()
													.value(item.getData())
													.child(new Text(aChoiceName
														, Text.TextCreateParams.instance().style(new TextStyle(TextStyle.TextStyleCreateParams.instance().color(Colors.black))))));
										}catch(final Exception e) {
											e.printStackTrace();
											// A choice that fails to build becomes a null entry in
											// the item list.
											return null;
										}
									}).toList())
							)
					)), LayoutUtil.getMainColor(), 1, 0);
		}
	}
}
