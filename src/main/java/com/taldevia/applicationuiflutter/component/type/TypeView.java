/*
 * Base panel that turns a frontend entity into a vertical column with one widget per selected
 * field. The constructor looks up the entity's model definition in the FrontEndModel singleton. It
 * then fixes the field-name list once, passing each candidate through the overridable
 * isFieldAccepted. build later walks that list in order and asks the subclass, through
 * buildFieldView, for each field's widget.
 */
package com.taldevia.applicationuiflutter.component.type;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationfrontend.model.FrontEndModel;
import com.taldevia.applicationfrontend.model.entity.FrontEndModelEntity;
import com.taldevia.applicationfrontend.model.field.FrontEndModelField;
import com.taldevia.applicationuiflutter.LayoutUtil;
import com.taldevia.applicationuiflutter.component.panel.FlutterPanel;
import com.taldevia.applicationuiflutter.component.text.FlutterText;
import com.taldevia.applicationuiflutter.view.IFlutterView;
import com.taldevia.flutter.libraries.rendering.CrossAxisAlignment;
import com.taldevia.flutter.libraries.rendering.MainAxisAlignment;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.util.collection.CollectionUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class TypeView extends FlutterPanel
{

	////////////////////////////////////////////////////////////////////////////////////////////////
	// Attributes
	////////////////////////////////////////////////////////////////////////////////////////////////

	private final IFlutterView view;

	private final FrontendEntity entity;

	/**
	 * Model definition looked up by the entity's name. It supplies field properties and the
	 * default field list.
	 */
	private final FrontEndModelEntity modelEntity;

	/**
	 * Accepted field names, kept in the order given. The list is filled only in the constructor
	 * and rendered in this order.
	 */
	private final ArrayList<String> fieldNames = new ArrayList<String>();

	////////////////////////////////////////////////////////////////////////////////////////////////
	// Constructor
	////////////////////////////////////////////////////////////////////////////////////////////////

	protected TypeView(IFlutterView aView,
					   FrontendEntity anEntity,
					   String[] aFieldNames) throws Exception
	{
		view = aView;
		entity = anEntity;

		// This must be assigned before the filter loop below, because subclass overrides of
		// isFieldAccepted run from this constructor and read getModelEntity().
		modelEntity = FrontEndModel.getInstance()
								   .getEntity(entity.getEntityName());

		// A null or empty array means all visible field names of the model entity. Those names
		// still go through isFieldAccepted like explicit ones.
		if (CollectionUtil.isEmptyOrNull(aFieldNames))
		{
			// Take all visible fields by default.
			final Collection<String> aFieldNameSet = modelEntity.getEntity()
																.getVisibleFieldNames();
			aFieldNames = aFieldNameSet.toArray(new String[aFieldNameSet.size()]);
		}

		// Names are not de-duplicated, so a name passed twice is kept and rendered twice. With [a,
		// b] where b is not visible, fieldNames ends as [a].
		for (final String aFieldName : aFieldNames)
		{
			if (isFieldAccepted(aFieldName))
			{
				fieldNames.add(aFieldName);
			}
		}
	}

	////////////////////////////////////////////////////////////////////////////////////////////////
	// Protected Methods
	////////////////////////////////////////////////////////////////////////////////////////////////

	protected boolean isFieldAccepted(String aFieldName) throws Exception
	{
		// Base rule: a field is accepted only when its right properties mark it visible.
		FrontEndModelField aField = modelEntity.getField(aFieldName);

		if (aField.getField()
				  .getProperties()
				  .getRightProperties()
				  .isVisible())
		{
			return true;
		}

		return false;
	}

	////////////////////////////////////////////////////////////////////////////////////////////////
	// Public Methods
	////////////////////////////////////////////////////////////////////////////////////////////////

	public IFlutterView getView()
	{
		return view;
	}

	public FrontendEntity getEntity()
	{
		return entity;
	}

	public FrontEndModelEntity getModelEntity()
	{
		return modelEntity;
	}

	public ArrayList<String> getFieldNames()
	{
		// Returns the internal list itself, so a caller's changes show up in the next build.
		return fieldNames;
	}

	////////////////////////////////////////////////////////////////////////////////////////////////
	// Overridden methods
	////////////////////////////////////////////////////////////////////////////////////////////////

	@Override
	public Widget build(BuildContext context)
	{
		try
		{
			final List<Widget> aComponents = new ArrayList<Widget>();

			for (final String aFieldName : fieldNames)
			{
				// Every field widget gets the same component id, "field". An exception from any
				// one field aborts the whole column.
				aComponents.add(buildFieldView("field",entity,aFieldName));
			}

			return LayoutUtil.createColumn(MainAxisAlignment.start,
										   CrossAxisAlignment.start,
										   aComponents);
		}
		catch (Exception e)
		{
			// On failure the panel shows the exception message as text in place of the column.
			e.printStackTrace();
			return new FlutterText(e.getMessage());
		}
	}

	////////////////////////////////////////////////////////////////////////////////////////////////
	// Protected Methods
	////////////////////////////////////////////////////////////////////////////////////////////////

	protected abstract Widget buildFieldView(String aComponentId,
											 FrontendEntity anEntity,
											 String aFieldName) throws Exception;
}
