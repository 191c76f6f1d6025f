/*
 * Column layout for a list view: the filter editors on top, then either the list component or a
 * "no data" title when the processors hold no entities. The data provider wraps the form's editor
 * at construction. buildPanel re-creates the component, which the form's refresh calls after
 * reloading.
 */
package com.taldevia.applicationuiflutter.view.entity.action.list;

import com.taldevia.applicationuiflutter.LayoutUtil;
import com.taldevia.applicationuiflutter.component.panel.FlutterPanelStateful;
import com.taldevia.applicationuiflutter.component.text.FlutterText;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.entity.action.list.action.filter.ListEditors;
import com.taldevia.flutter.libraries.rendering.CrossAxisAlignment;
import com.taldevia.flutter.libraries.rendering.MainAxisAlignment;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Widget;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractListPanel extends FlutterPanelStateful {
	
	/**
	 * Wraps the editor the form held at construction.
	 */
	private final DataProvider provider;
	private final IEntityListView form;
	
	private final ListEditors editors;
	
	/**
	 * Replaced on every buildPanel call.
	 */
	private IListComponent component = null;

	protected AbstractListPanel(final IEntityListView aForm) throws Exception {
		provider = new DataProvider(aForm.getEditor());
		form = aForm;
		// buildPanel runs before editors is assigned, so a createComponent implementation sees
		// getEditors() return null.
		buildPanel();
		editors = new ListEditors(this);
	}

	/**
	 *buildPanel
	 **/
	public void buildPanel() throws Exception  {
		component = createComponent();
	} // buildPanel
	
	/**
	 *@return provider of the list
	 **/
	public final DataProvider getProvider()  {
		return provider;
	} // getProvider
	
	/**
	 *@return form
	 **/
	public IEntityListView getForm()  {
		return form;
	} // getForm
	
	/**
	 *createComponent
	 **/
	protected abstract IListComponent createComponent() throws Exception;
	
	public ListEditors getEditors()  {
		return editors;
	} // getEditors
	
	public IListComponent getComponent()  {
		return component;
	} // getComponent
	
	public Widget build(final BuildContext context) {
		try {
			List<Widget> aComponentList = new ArrayList<Widget>();
			aComponentList.add(editors);
			// The choice depends on the processors holding entities, not on the component.
			if (provider.hasData()) {
				aComponentList.add(LayoutUtil.expand(10, (Widget) component));
			}
			else {
				// The title text is the "list.nodata" label in the session's language.
				aComponentList.add(FlutterStage.getStage().getComponentProvider().buildTitle("no-data-label", FlutterStage.getStage().getLabelProvider().getLabel(FlutterSession.getSession().getLanguage(), "list.nodata")));
			}			
			return LayoutUtil.createColumn(MainAxisAlignment.center, CrossAxisAlignment.center, aComponentList);
		}
		catch (Exception e) {
			e.printStackTrace();
			// A layout failure shows the exception message as text.
			return new FlutterText(e.getMessage());
		}
	}
	
}
