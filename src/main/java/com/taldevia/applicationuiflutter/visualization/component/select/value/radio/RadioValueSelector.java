/*
 * Keeps a list of ValueItem choices built from the parent selector's provider and filter, tracks
 * the current selection both as an item and as an index, and renders the choices as a bordered
 * column of radio tiles. refreshChoices rebuilds the list, keeps the current item if an equal one
 * is still present, and otherwise falls back to the all item, then the empty item, then the first
 * choice. A selection change writes the item's data to the parent's model only when notify is
 * true, and a tapped tile always passes true.
 */
package com.taldevia.applicationuiflutter.visualization.component.select.value.radio;

import com.taldevia.applicationui.component.select.value.IChoiceFilter;
import com.taldevia.applicationui.component.select.value.ISelectValue;
import com.taldevia.applicationui.component.select.value.model.ValueItem;
import com.taldevia.applicationuiflutter.LayoutUtil;
import com.taldevia.flutter.libraries.material.RadioListTile;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Column;
import com.taldevia.flutter.libraries.widgets.State;
import com.taldevia.flutter.libraries.widgets.StatefulWidget;
import com.taldevia.flutter.libraries.widgets.Text;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.flutter.taldevia.util.JavaToDart;
import com.taldevia.util.collection.CollectionUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Implémentation de sélecteur de valeur basé sur des radio
 */
public class RadioValueSelector<VALUE extends Serializable> extends StatefulWidget implements ISelectValue<VALUE> {
	/**
	 * Must be assigned before refreshChoices runs in the constructor, since createChoices reads
	 * the provider, filter and flags from it.
	 */
	private final FlutterValueSelectorRadio<VALUE> selector;

	/**
	 * Valeur tous
	 */
	private final ValueItem<VALUE> ALL = ValueItem.<VALUE>buildAll();

	/**
	 * Valeur vide
	 */
	private final ValueItem<VALUE> EMPTY = ValueItem.<VALUE>buildEmpty();

	/**
	 * Valeurs disponibles
	 */
	private final List<ValueItem<VALUE>> choices = new ArrayList<ValueItem<VALUE>>();

	/**
	 * Valeur actuelle
	 */
	private ValueItem<VALUE> selectedValue = null;

	/**
	 * Index de la valeur actuelle
	 */
	private int selectedIndex = 0;

	public RadioValueSelector(FlutterValueSelectorRadio<VALUE> aSelector) throws Exception {
		this.selector = aSelector;
		// Passing false picks the initial selection without touching the model.
		refreshChoices(false);
	}
	
	@Override
	public RadioValueSelector<VALUE>.RadioValueSelectorState<VALUE> createState() {
		return new RadioValueSelectorState<>();
	}
	
	public class RadioValueSelectorState<VALUE extends Serializable> extends State<RadioValueSelector<VALUE>>{
		
		@SuppressWarnings("unchecked")
		public RadioValueSelector<VALUE> getWidget() {
			return super.widget;
		}
		
		public Widget build(BuildContext context) {
			// Each choice becomes one RadioListTile, shown as selected when its value equals the
			// group value, which is the data of the current selection.
			Column.ColumnCreateParams columnParams = Column.ColumnCreateParams.instance()
				.children(JavaToDart
						.toList(getWidget().choices)
						.map(item -> {
							try {
								final VALUE data = item.getData();
								String aChoiceName = getWidget().selector.getDisplayer().getChoiceName(data);
								return (Widget) new RadioListTile(RadioListTile.RadioListTileCreateParams.instance()
										.title(new Text(aChoiceName))
										.value(item.getData())
										.groupValue(getWidget().getSelectedValue().getData())
										.onChanged(value -> {
											try {
												// A tap passes notify true, so the tapped data is
												// matched against each choice's data and then
												// written straight to the model.
												getWidget().setSelectedValue(value, true);
											} catch (Exception e) {
												e.printStackTrace();
											}
										}));
							} catch (Exception e) {
								e.printStackTrace();
								// If building a tile fails, the stack trace is printed and that
								// entry of the children list is null.
								return null;
							}
						})
						.toList());
			return LayoutUtil.createBordered(new Column(columnParams), LayoutUtil.getMainColor(), 1.0, 0.0);
		}
	}

	/**
	 * Reporte la valeur sélectionnée dans le modèle
	 */
	public void updateCurrentModel() throws Exception {
		// Needs a selection to exist; the constructor always makes one, since createChoices never
		// returns an empty list.
		this.selector.getModel().setObject(selectedValue.getData());
	}

	/**
	 * @return Index de la valeur actuelle
	 */
	public int getSelectedIndex() {
		return selectedIndex;
	}

	public List<? extends ValueItem<VALUE>> getChoices() {
		return choices;
	}

	/**
	 * Choisi une valeur par défaut dans la liste
	 */
	public void setDefaultValue(boolean notify) throws Exception {
		// Example: the provider returns a and b with both flags on, so the list is EMPTY, ALL, a,
		// b and the default is ALL.
		if (containsAll()) {
			setAll(notify);
		}
		else if (containsEmpty()) {
			setEmpty(notify);
		}
		else {
			setFirst(notify);
		}
	}

	/**
	 * Sélectionne la valeur vide
	 */
	public void setEmpty(boolean notify) throws Exception {
		setSelectedValueItem(EMPTY, notify);
	}

	/**
	 * Sélectionne la valeur tout
	 */
	public void setAll(boolean notify) throws Exception {
		setSelectedValueItem(ALL, notify);
	}

	/**
	 * @return Oui si une valeur tout est dispo dans la liste
	 */
	private boolean containsAll() {
		return containsValue(ALL);
	}

	/**
	 * @return Oui si une valeur vide est dispo dans la liste
	 */
	private boolean containsEmpty() {
		return containsValue(EMPTY);
	}

	/**
	 * Sélectionne la premiere valeur
	 */
	public void setFirst(boolean notify) throws Exception {
		setSelectedIndex(0, notify);
	}

	/**
	 * Rafraichit les valeurs
	 */
	public void refreshChoices(boolean notify) throws Exception {
		setChoices(createChoices());

		// The check uses equals, so an equal item from the rebuilt list keeps the selection;
		// otherwise the default is chosen again.
		if (selectedValue != null && !this.containsValue(selectedValue)) {
			selectedValue = null;
		}
		if (selectedValue == null) {
			setDefaultValue(notify);
		}
	}

	/**
	 * Vérifie si une valeur fait partie de la liste
	 */
	public boolean containsValue(ValueItem<VALUE> aSearchedValue) {
		Collection<? extends ValueItem<VALUE>> aChoices = this.getChoices();
		if (!CollectionUtil.isEmptyOrNull(aChoices)) {
			for (ValueItem<VALUE> aValue : aChoices) {
				// Equality is that of the searched item, compared against every choice until one
				// matches.
				if (aSearchedValue.equals(aValue)) {
					return true;
				}

			}
		}
		return false;
	}

	/**
	 * Récupère la valeur sélectionnée
	 */
	public ValueItem<VALUE> getSelectedValue() {
		return selectedValue;
	}

	/**
	 * Définit la valeur donnée actuelle
	 */
	public void setSelectedValueItem(ValueItem<VALUE> aValue, boolean notify) throws Exception {
		this.selectedValue = aValue;
		if (notify) {
			updateCurrentModel();
		}

	}

	/**
	 * Définit la valeur d'une donnée actuelle
	 */
	@Override
	public void setSelectedValue(VALUE aValue, boolean notify) throws Exception {

		if (!CollectionUtil.isEmptyOrNull(this.choices)) {
			for (int i = 0; i < this.choices.size(); i++) {
				ValueItem<VALUE> aChoice = this.choices.get(i);
				// Choices whose data is null never match, and when no choice matches,
				// selectedValue and selectedIndex are left as they were.
				if (aChoice.getData() != null && aChoice.getData().equals(aValue)) {
					setSelectedValueItem(aChoice, notify);
					this.selectedIndex = i;
					break;
				}
			}
		}
		if (!notify) {
			// Reapplies the item at selectedIndex: after a match this is the same item, and
			// without one it resets selectedValue to whatever sits at the kept index.
			initSelection(selectedIndex);
		}

	}

	/**
	 * Définit l'index de la valeur actuelle
	 */
	private void setSelectedIndex(int anIndex, boolean notify) throws Exception {
		// An index outside the list is ignored; with an empty list, index 0 fails because size
		// minus one is -1.
		if (0 <= anIndex && anIndex <= this.choices.size() - 1) {
			this.selectedIndex = anIndex;
			setSelectedValueItem(choices.get(anIndex), notify);
		}
	}

	/**
	 * Initialise la sélection sur l'index donné, sans notifier le modèle
	 */
	public void initSelection(int selectedIndex) throws Exception {
		setSelectedIndex(selectedIndex, false);

	}

	/**
	 * Liste les valeurs disponibles
	 */
	protected List<ValueItem<VALUE>> createChoices() throws Exception {
		List<ValueItem<VALUE>> aChoiceList = new ArrayList<ValueItem<VALUE>>();
		// The provider gets no filter; the selector's own filter is applied to each returned value
		// below.
		List<? extends VALUE> aValueList = this.selector.getProvider().buildChoices((IChoiceFilter) null);
		if (!CollectionUtil.isEmptyOrNull(aValueList)) {
			for (VALUE aValue : aValueList) {

				if (this.selector.getFilter() != null) {
					if (!this.selector.getFilter().accept(aValue)) {
						continue;
					}
				}
				ValueItem<VALUE> aValueItem = ValueItem.<VALUE>fromData(aValue);
				aChoiceList.add(aValueItem);
			}

			// The all item goes first, and only when the provider returned at least one value.
			if (this.selector.isAllAllowed()) {
				aChoiceList.add(0, ALL);
			}
		}

		// The empty item is put ahead of the all item, and is also added when no value survives,
		// so a provider returning nothing yields just EMPTY.
		if (this.selector.isEmptyAllowed() || CollectionUtil.isEmptyOrNull(aChoiceList)) {
			aChoiceList.add(0, EMPTY);
		}
		return !CollectionUtil.isEmptyOrNull(aChoiceList) ? aChoiceList : null;
	}

	/**
	 * Dispatch des valeurs disponibles dans la liste
	 */
	public void setChoices(List<ValueItem<VALUE>> aValueList) {
		// Items are copied into the existing final list rather than replacing it, so the list
		// returned by getChoices always shows the current choices; a null argument leaves it
		// empty.
		this.choices.clear();
		if (aValueList != null) {
			for (ValueItem<VALUE> anItem : aValueList) {
				this.choices.add(anItem);
			}
		}
	}

}
