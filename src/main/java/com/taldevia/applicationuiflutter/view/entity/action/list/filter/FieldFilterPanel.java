/*
 * Base class for list-view filter panels for one field of an entity, with static helpers that
 * choose which concrete panel to build. Each panel keeps the list view it belongs to, the field
 * name, and a FieldFilter that the subclass makes once during construction and that is returned
 * unchanged afterwards. getDefaultCheckType picks the starting comparison for a field from its
 * model metadata. createComponent maps a comparison plus the field's kind (enum, parent or foreign
 * relation, or typed value with its data type) to the matching subclass, and throws when no panel
 * fits that pair.
 */
package com.taldevia.applicationuiflutter.view.entity.action.list.filter;

import com.taldevia.applicationfrontend.domain.filter.FieldFilter;
import com.taldevia.applicationfrontend.model.FrontEndModel;
import com.taldevia.applicationfrontend.model.field.FrontEndModelField;
import com.taldevia.applicationmodel.model.field.ModelFieldChecker;
import com.taldevia.applicationmodel.model.field.relation.ModelFieldRelation;
import com.taldevia.applicationmodel.model.field.typed.ModelFieldTyped;
import com.taldevia.applicationuiflutter.component.panel.FlutterPanel;
import com.taldevia.applicationuiflutter.view.entity.action.list.IEntityListView;
import com.taldevia.applicationuiflutter.view.entity.action.list.filter.compare.lower.FieldFilterLowerDatePanel;
import com.taldevia.applicationuiflutter.view.entity.action.list.filter.compare.lower.FieldFilterLowerNumberPanel;
import com.taldevia.applicationuiflutter.view.entity.action.list.filter.compare.lower.FieldFilterLowerOrEqualsDatePanel;
import com.taldevia.applicationuiflutter.view.entity.action.list.filter.compare.lower.FieldFilterLowerOrEqualsNumberPanel;
import com.taldevia.applicationuiflutter.view.entity.action.list.filter.compare.lower.FieldFilterLowerOrEqualsTimePanel;
import com.taldevia.applicationuiflutter.view.entity.action.list.filter.compare.lower.FieldFilterLowerOrEqualsTimeStampPanel;
import com.taldevia.applicationuiflutter.view.entity.action.list.filter.compare.lower.FieldFilterLowerTimePanel;
import com.taldevia.applicationuiflutter.view.entity.action.list.filter.compare.lower.FieldFilterLowerTimeStampPanel;
import com.taldevia.applicationuiflutter.view.entity.action.list.filter.compare.upper.FieldFilterUpperDatePanel;
import com.taldevia.applicationuiflutter.view.entity.action.list.filter.compare.upper.FieldFilterUpperNumberPanel;
import com.taldevia.applicationuiflutter.view.entity.action.list.filter.compare.upper.FieldFilterUpperOrEqualsDatePanel;
import com.taldevia.applicationuiflutter.view.entity.action.list.filter.compare.upper.FieldFilterUpperOrEqualsNumberPanel;
import com.taldevia.applicationuiflutter.view.entity.action.list.filter.compare.upper.FieldFilterUpperOrEqualsTimePanel;
import com.taldevia.applicationuiflutter.view.entity.action.list.filter.compare.upper.FieldFilterUpperOrEqualsTimeStampPanel;
import com.taldevia.applicationuiflutter.view.entity.action.list.filter.compare.upper.FieldFilterUpperTimePanel;
import com.taldevia.applicationuiflutter.view.entity.action.list.filter.compare.upper.FieldFilterUpperTimeStampPanel;
import com.taldevia.applicationuiflutter.view.entity.action.list.filter.contains.FieldFilterContainsPanel;
import com.taldevia.applicationuiflutter.view.entity.action.list.filter.contains.FieldFilterNotContainsPanel;
import com.taldevia.applicationuiflutter.view.entity.action.list.filter.equals.FieldFilterEqualsBooleanPanel;
import com.taldevia.applicationuiflutter.view.entity.action.list.filter.equals.FieldFilterEqualsDatePanel;
import com.taldevia.applicationuiflutter.view.entity.action.list.filter.equals.FieldFilterEqualsForeignPanel;
import com.taldevia.applicationuiflutter.view.entity.action.list.filter.equals.FieldFilterEqualsNumberPanel;
import com.taldevia.applicationuiflutter.view.entity.action.list.filter.equals.FieldFilterEqualsParentPanel;
import com.taldevia.applicationuiflutter.view.entity.action.list.filter.equals.FieldFilterEqualsStringPanel;
import com.taldevia.applicationuiflutter.view.entity.action.list.filter.equals.FieldFilterEqualsTimePanel;
import com.taldevia.applicationuiflutter.view.entity.action.list.filter.equals.FieldFilterEqualsTimeStampPanel;
import com.taldevia.applicationuiflutter.view.entity.action.list.filter.equals.FieldFilterNotEqualsBooleanPanel;
import com.taldevia.applicationuiflutter.view.entity.action.list.filter.equals.FieldFilterNotEqualsDatePanel;
import com.taldevia.applicationuiflutter.view.entity.action.list.filter.equals.FieldFilterNotEqualsForeignPanel;
import com.taldevia.applicationuiflutter.view.entity.action.list.filter.equals.FieldFilterNotEqualsNumberPanel;
import com.taldevia.applicationuiflutter.view.entity.action.list.filter.equals.FieldFilterNotEqualsParentPanel;
import com.taldevia.applicationuiflutter.view.entity.action.list.filter.equals.FieldFilterNotEqualsStringPanel;
import com.taldevia.applicationuiflutter.view.entity.action.list.filter.equals.FieldFilterNotEqualsTimePanel;
import com.taldevia.applicationuiflutter.view.entity.action.list.filter.equals.FieldFilterNotEqualsTimeStampPanel;
import com.taldevia.applicationuiflutter.view.entity.action.list.filter.notnull.FieldFilterNotNullPanel;
import com.taldevia.applicationuiflutter.view.entity.action.list.filter.notnull.FieldFilterNullPanel;
import com.taldevia.datatype.DataType;
import com.taldevia.datatype.DataTypeCategory;
import com.taldevia.datatype.util.checker.CheckType;

abstract public class FieldFilterPanel extends FlutterPanel {

	/**
	 * List view that owns this panel; the entity name is always read through it, so getEntityName
	 * reports whatever entity the view gives at call time.
	 */
	private final IEntityListView form;
	private final String fieldName;
	/**
	 * Made once by createFieldFilter in the constructor and never replaced; getFieldFilter hands
	 * out this same instance each time.
	 */
	private final FieldFilter fieldFilter;

	public FieldFilterPanel(final IEntityListView aForm, final String aFieldName) throws Exception {
		this.form = aForm;
		this.fieldName = aFieldName;
		// createFieldFilter runs from this constructor, before any subclass constructor body or
		// field initializer, so implementations may use form and fieldName (already set just
		// above) but not their own instance fields, which still hold default values at this point.
		this.fieldFilter = this.createFieldFilter();
	}

	/**
	 * Builds the filter model this panel edits; it is called once, from the constructor, and an
	 * exception here means the panel is not created.
	 */
	public abstract FieldFilter createFieldFilter() throws Exception;

	public FieldFilter getFieldFilter() {
		return this.fieldFilter;
	}

	public IEntityListView getForm() {
		return this.form;
	}

	public String getEntityName() {
		return this.form.getEntityName();
	}

	public String getFieldName() {
		return this.fieldName;
	}

	/**
	 * Chooses the comparison a new filter for the field starts with. Typed fields whose type is in
	 * the STRING category, or is exactly URL, get CONTAINS; enum fields, relation fields and all
	 * other typed fields reach the final EQUALS. For example a DOUBLE field yields EQUALS and a
	 * URL field yields CONTAINS.
	 */
	static public CheckType getDefaultCheckType(final IEntityListView aForm, final String aFieldName) throws Exception {
		// Field metadata is looked up by the view's entity name and the given field name; the
		// result is used directly by every branch below.
		FrontEndModelField aField = FrontEndModel.getInstance().getField(aForm.getEntityName(), aFieldName);
		// Enum fields are tested first, so they get EQUALS whatever the typed checks below would
		// say.
		if (!ModelFieldChecker.isFieldEnum(aField.getField())) {
			// Relation fields take no special path here and end at EQUALS.
			if (ModelFieldChecker.isFieldRelation(aField.getField())) {
				ModelFieldRelation aFieldRelation = (ModelFieldRelation)aField.getField();
			}
			else if (ModelFieldChecker.isFieldTyped(aField.getField())) {
				ModelFieldTyped aFieldTyped = (ModelFieldTyped)aField.getField();
				// The category test covers every string-like type at once; URL is matched
				// separately by exact type.
				if (aFieldTyped.getType().getCategory() == DataTypeCategory.STRING) {
					return CheckType.CONTAINS;
				}
				else if (aFieldTyped.getType() == DataType.URL) {
					return CheckType.CONTAINS;
				}
			}
		}
		return CheckType.EQUALS;
	}

	/**
	 * Builds the panel for a field and a check type. CONTAINS, NOTCONTAINS, NULL and NOTNULL
	 * return a panel whatever the field's kind; the other check types depend on it and fall
	 * through to the exception at the end when no branch matches. For example UPPER on a DAY field
	 * gives FieldFilterUpperDatePanel, while UPPER on a BOOLEAN or enum field breaks out and
	 * throws.
	 */
	static public FieldFilterPanel createComponent(final IEntityListView aForm, final String aFieldName, final CheckType aCheckType) throws Exception {
		// Looked up for every check type, including the ones whose panels do not depend on the
		// field's kind.
		FrontEndModelField aField = FrontEndModel.getInstance().getField(aForm.getEntityName(), aFieldName);
		ModelFieldRelation aFieldRelation;
		ModelFieldTyped aFieldTyped;
		switch(aCheckType) {
		case CONTAINS:
			return new FieldFilterContainsPanel(aForm, aFieldName);
		case NOTCONTAINS:
			return new FieldFilterNotContainsPanel(aForm, aFieldName);
		case EQUALS:
			// Enum fields use the string equality panel; this test comes first, so it wins over
			// the relation and typed tests.
			if (ModelFieldChecker.isFieldEnum(aField.getField())) {
				return new FieldFilterEqualsStringPanel(aForm, aFieldName);
			}
			else if (ModelFieldChecker.isFieldRelation(aField.getField())) {
				aFieldRelation = (ModelFieldRelation)aField.getField();
				if (ModelFieldChecker.isFieldParent(aFieldRelation)) {
					return new FieldFilterEqualsParentPanel(aForm, aFieldName);
				}
				else if (ModelFieldChecker.isFieldForeign(aFieldRelation)) {
					return new FieldFilterEqualsForeignPanel(aForm, aFieldName);
				}
			}
			else if (ModelFieldChecker.isFieldTyped(aField.getField())) {
				aFieldTyped = (ModelFieldTyped)aField.getField();
				// The STRING category test precedes the exact type tests, so every type in that
				// category gets the string panel.
				if (aFieldTyped.getType().getCategory() == DataTypeCategory.STRING) {
					return new FieldFilterEqualsStringPanel(aForm, aFieldName);
				}
				else if (aFieldTyped.getType() == DataType.DAY) {
					return new FieldFilterEqualsDatePanel(aForm, aFieldName);
				}
				else if (aFieldTyped.getType() == DataType.TIME) {
					return new FieldFilterEqualsTimePanel(aForm, aFieldName);
				}
				else if (aFieldTyped.getType() == DataType.TIMESTAMP) {
					return new FieldFilterEqualsTimeStampPanel(aForm, aFieldName);
				}
				else if (aFieldTyped.getType() == DataType.BOOLEAN) {
					return new FieldFilterEqualsBooleanPanel(aForm, aFieldName);
				}
				else if (aFieldTyped.getType() == DataType.INTEGER) {
					// The Integer, Double and Long variants are one class; the type argument only
					// fixes the compile-time value type, since generics are erased at run time.
					return new FieldFilterEqualsNumberPanel<Integer>(aForm, aFieldName);
				}
				else if (aFieldTyped.getType() == DataType.DOUBLE) {
					return new FieldFilterEqualsNumberPanel<Double>(aForm, aFieldName);
				}
				else if (aFieldTyped.getType() == DataType.LONG) {
					return new FieldFilterEqualsNumberPanel<Long>(aForm, aFieldName);
				}
			}
			// Reached by typed fields whose type has no equality panel and by fields that are none
			// of enum, relation or typed; leaves the switch for the exception.
			break;
		// Mirrors the EQUALS branch case for case, returning the negated panel for each field
		// kind.
		case NOTEQUALS:
			if (ModelFieldChecker.isFieldEnum(aField.getField())) {
				return new FieldFilterNotEqualsStringPanel(aForm, aFieldName);
			}
			else if (ModelFieldChecker.isFieldRelation(aField.getField())) {
				aFieldRelation = (ModelFieldRelation)aField.getField();
				if (ModelFieldChecker.isFieldParent(aFieldRelation)) {
					return new FieldFilterNotEqualsParentPanel(aForm, aFieldName);
				}
				else if (ModelFieldChecker.isFieldForeign(aFieldRelation)) {
					return new FieldFilterNotEqualsForeignPanel(aForm, aFieldName);
				}
			}
			else if (ModelFieldChecker.isFieldTyped(aField.getField())) {
				aFieldTyped = (ModelFieldTyped)aField.getField();
				if (aFieldTyped.getType().getCategory() == DataTypeCategory.STRING) {
					return new FieldFilterNotEqualsStringPanel(aForm, aFieldName);
				}
				else if (aFieldTyped.getType() == DataType.DAY) {
					return new FieldFilterNotEqualsDatePanel(aForm, aFieldName);
				}
				else if (aFieldTyped.getType() == DataType.TIME) {
					return new FieldFilterNotEqualsTimePanel(aForm, aFieldName);
				}
				else if (aFieldTyped.getType() == DataType.TIMESTAMP) {
					return new FieldFilterNotEqualsTimeStampPanel(aForm, aFieldName);
				}
				else if (aFieldTyped.getType() == DataType.BOOLEAN) {
					return new FieldFilterNotEqualsBooleanPanel(aForm, aFieldName);
				}
				else if (aFieldTyped.getType() == DataType.INTEGER) {
					return new FieldFilterNotEqualsNumberPanel<Integer>(aForm, aFieldName);
				}
				else if (aFieldTyped.getType() == DataType.DOUBLE) {
					return new FieldFilterNotEqualsNumberPanel<Double>(aForm, aFieldName);
				}
				else if (aFieldTyped.getType() == DataType.LONG) {
					return new FieldFilterNotEqualsNumberPanel<Long>(aForm, aFieldName);
				}
			}
			break;
		// Ordering comparisons exist only for typed DAY, TIME, TIMESTAMP, INTEGER, DOUBLE and LONG
		// fields; enum, relation, string-category and boolean fields break out and throw.
		case LOWER:
			if (ModelFieldChecker.isFieldTyped(aField.getField())) {
				aFieldTyped = (ModelFieldTyped)aField.getField();
				if (aFieldTyped.getType() == DataType.DAY) {
					return new FieldFilterLowerDatePanel(aForm, aFieldName);
				}
				else if (aFieldTyped.getType() == DataType.TIME) {
					return new FieldFilterLowerTimePanel(aForm, aFieldName);
				}
				else if (aFieldTyped.getType() == DataType.TIMESTAMP) {
					return new FieldFilterLowerTimeStampPanel(aForm, aFieldName);
				}
				else if (aFieldTyped.getType() == DataType.INTEGER) {
					return new FieldFilterLowerNumberPanel<Integer>(aForm, aFieldName);
				}
				else if (aFieldTyped.getType() == DataType.DOUBLE) {
					return new FieldFilterLowerNumberPanel<Double>(aForm, aFieldName);
				}
				else if (aFieldTyped.getType() == DataType.LONG) {
					return new FieldFilterLowerNumberPanel<Long>(aForm, aFieldName);
				}
			}
			break;
		// Same type coverage and fall-through as LOWER, with the strict upper-bound panels.
		case UPPER:
			if (ModelFieldChecker.isFieldTyped(aField.getField())) {
				aFieldTyped = (ModelFieldTyped)aField.getField();
				if (aFieldTyped.getType() == DataType.DAY) {
					return new FieldFilterUpperDatePanel(aForm, aFieldName);
				}
				else if (aFieldTyped.getType() == DataType.TIME) {
					return new FieldFilterUpperTimePanel(aForm, aFieldName);
				}
				else if (aFieldTyped.getType() == DataType.TIMESTAMP) {
					return new FieldFilterUpperTimeStampPanel(aForm, aFieldName);
				}
				else if (aFieldTyped.getType() == DataType.INTEGER) {
					return new FieldFilterUpperNumberPanel<Integer>(aForm, aFieldName);
				}
				else if (aFieldTyped.getType() == DataType.DOUBLE) {
					return new FieldFilterUpperNumberPanel<Double>(aForm, aFieldName);
				}
				else if (aFieldTyped.getType() == DataType.LONG) {
					return new FieldFilterUpperNumberPanel<Long>(aForm, aFieldName);
				}
			}
			break;
		// Same type coverage as LOWER, with the inclusive lower-bound panels.
		case LOWER_OR_EQUALS:
			if (ModelFieldChecker.isFieldTyped(aField.getField())) {
				aFieldTyped = (ModelFieldTyped)aField.getField();
				if (aFieldTyped.getType() == DataType.DAY) {
					return new FieldFilterLowerOrEqualsDatePanel(aForm, aFieldName);
				}
				else if (aFieldTyped.getType() == DataType.TIME) {
					return new FieldFilterLowerOrEqualsTimePanel(aForm, aFieldName);
				}
				else if (aFieldTyped.getType() == DataType.TIMESTAMP) {
					return new FieldFilterLowerOrEqualsTimeStampPanel(aForm, aFieldName);
				}
				else if (aFieldTyped.getType() == DataType.INTEGER) {
					return new FieldFilterLowerOrEqualsNumberPanel<Integer>(aForm, aFieldName);
				}
				else if (aFieldTyped.getType() == DataType.DOUBLE) {
					return new FieldFilterLowerOrEqualsNumberPanel<Double>(aForm, aFieldName);
				}
				else if (aFieldTyped.getType() == DataType.LONG) {
					return new FieldFilterLowerOrEqualsNumberPanel<Long>(aForm, aFieldName);
				}
			}
			break;
		// Same type coverage as LOWER, with the inclusive upper-bound panels.
		case UPPER_OR_EQUALS:
			if (ModelFieldChecker.isFieldTyped(aField.getField())) {
				aFieldTyped = (ModelFieldTyped)aField.getField();
				if (aFieldTyped.getType() == DataType.DAY) {
					return new FieldFilterUpperOrEqualsDatePanel(aForm, aFieldName);
				}
				else if (aFieldTyped.getType() == DataType.TIME) {
					return new FieldFilterUpperOrEqualsTimePanel(aForm, aFieldName);
				}
				else if (aFieldTyped.getType() == DataType.TIMESTAMP) {
					return new FieldFilterUpperOrEqualsTimeStampPanel(aForm, aFieldName);
				}
				else if (aFieldTyped.getType() == DataType.INTEGER) {
					return new FieldFilterUpperOrEqualsNumberPanel<Integer>(aForm, aFieldName);
				}
				else if (aFieldTyped.getType() == DataType.DOUBLE) {
					return new FieldFilterUpperOrEqualsNumberPanel<Double>(aForm, aFieldName);
				}
				else if (aFieldTyped.getType() == DataType.LONG) {
					return new FieldFilterUpperOrEqualsNumberPanel<Long>(aForm, aFieldName);
				}
			}
			break;
		// NULL and NOTNULL, like CONTAINS and NOTCONTAINS, accept a field of any kind.
		case NULL:
			return new FieldFilterNullPanel(aForm, aFieldName);
		case NOTNULL:
			return new FieldFilterNotNullPanel(aForm, aFieldName);
		}
		// Reached after every break above; the message names both inputs, e.g. "Unhandled check
		// type(LOWER) and field(active)" for a boolean field called active.
		throw new Exception("Unhandled check type(" + aCheckType + ") and field(" + aFieldName + ")");
	}

}
