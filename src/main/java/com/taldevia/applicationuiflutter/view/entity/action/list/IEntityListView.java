/*
 * Contract for list views: editor and panel access, refresh, filter, sort and magnet creation. It
 * also defines the view-parameter keys for filter and sort state.
 */
package com.taldevia.applicationuiflutter.view.entity.action.list;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationuiflutter.component.magnet.MagnetView;
import com.taldevia.applicationuiflutter.processor.entity.action.list.ListProcessor;
import com.taldevia.applicationuiflutter.view.entity.IEntityView;
import com.taldevia.flutter.libraries.widgets.BuildContext;

public interface IEntityListView extends IEntityView {
	
	public final static String PARAMETER_FILTER = "filter";
	/**
	 * AbstractListForm writes the sort keys on every sort and reads them back after loading.
	 */
	public final static String PARAMETER_SORTFIELDNAME = "sortfieldname";
	public final static String PARAMETER_SORTASCENDING = "sortascending";
	
	public ListProcessor getEditor();
	public AbstractListPanel getListPanel();
	public void refresh(BuildContext aContext) throws Exception;
	public MagnetView createMagnet(String aProperty, FrontendEntity anEntity) throws Exception;
	public void showFilter(BuildContext aContext) throws Exception;
	
	public boolean isSortable();
	public void sort(BuildContext aContext, String aFieldName) throws Exception;
	
}
