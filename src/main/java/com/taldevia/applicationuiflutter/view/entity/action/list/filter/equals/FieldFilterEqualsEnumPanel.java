/*
 * Equals-filter panel for an enum field. It offers the enum's value names in a drop-down bound to
 * the inherited check-value model, sized to the standard field-value width.
 */
package com.taldevia.applicationuiflutter.view.entity.action.list.filter.equals;

import com.taldevia.applicationfrontend.domain.filter.equals.FieldFilterEquals;
import com.taldevia.applicationmodel.model.field.enums.ModelFieldEnum;
import com.taldevia.applicationmodel.model.field.enums.ModelFieldEnumValue;
import com.taldevia.applicationui.component.select.value.DefaultStringChoiceDisplayer;
import com.taldevia.applicationui.component.select.value.IChoiceDisplayer;
import com.taldevia.applicationui.component.select.value.IChoiceFilter;
import com.taldevia.applicationui.component.select.value.IChoiceProvider;
import com.taldevia.applicationuiflutter.LayoutUtil;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.entity.action.list.IEntityListView;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.flutter.taldevia.annotation.DartAsync;
import com.taldevia.lang.rest.Promise;

import java.io.Serializable;
import java.util.ArrayList;

public class FieldFilterEqualsEnumPanel extends FieldFilterEqualsPanel<String>{

	public FieldFilterEqualsEnumPanel(IEntityListView aForm, String aFieldName, FieldFilterEquals aFilter) throws Exception {
		super(aForm, aFieldName);
	}

	@Override
	@DartAsync
	protected Promise<Widget> createFilterInputComponent() throws Exception {
	    // This cast assumes the filtered field's model is a ModelFieldEnum; any other field type
	    // throws ClassCastException here.
	    ModelFieldEnum aModelField = (ModelFieldEnum)getFieldFilter().getModelField().getField();

	    // The provider ignores the choice filter and lists the name of each enum value. The order
	    // follows the iteration order of the values map. The provider is cast to Serializable so
	    // the lambda can be serialized with the component.
	    IChoiceProvider<String> aProvider = (IChoiceProvider<String> & Serializable)(IChoiceFilter<String> aFilter) -> {
	    	ArrayList<String> aValues = new ArrayList<>();
			for (ModelFieldEnumValue aValue : aModelField.getValues().values())
			    aValues.add(aValue.getName());
			return aValues;
	    };
	    
	    IChoiceDisplayer<String> aDisplayer = new DefaultStringChoiceDisplayer();
		// Passing true as the last argument matches the sort dialog's selectors. The widget is
		// built here, then handed back as an already-resolved promise.
		return Promise.asyncReturn(LayoutUtil.createSizedBoxWidth(LayoutUtil.getFieldValueWidth(), FlutterStage.getStage().getComponentProvider().buildDropDownChoiceSelector(null, aProvider, null, aDisplayer, getCheckValueModel(), true)));
	}
}
