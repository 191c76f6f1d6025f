/*
 * Stacks five editors for a list panel in a column: display, sort, filter, selection, then search.
 * Each editor is built once in the constructor with the same list panel. Getters expose the panel
 * and four of the editors; the display editor is only reachable through the column.
 */
package com.taldevia.applicationuiflutter.view.entity.action.list.action.filter;

import com.taldevia.applicationuiflutter.LayoutUtil;
import com.taldevia.applicationuiflutter.component.panel.FlutterPanelStateful;
import com.taldevia.applicationuiflutter.view.entity.action.list.AbstractListPanel;
import com.taldevia.flutter.libraries.rendering.CrossAxisAlignment;
import com.taldevia.flutter.libraries.rendering.MainAxisAlignment;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Widget;

public class ListEditors extends FlutterPanelStateful
{
    private final AbstractListPanel listPanel;
    private final DisplayEditor displayEditor;
    private final SortEditor sortEditor;
    private final FilterEditor filterEditor;
    private final SelectionEditor selectionEditor;
    private final SearchEditor searchEditor;

    /**
     * The editors are built in the same order they appear in the column. If any constructor
     * throws, the exception stops ListEditors from being built.
     */
    public ListEditors(AbstractListPanel aListPanel)
            throws Exception
    {
        listPanel = aListPanel;
        displayEditor = new DisplayEditor(listPanel);
        sortEditor = new SortEditor(listPanel);
        filterEditor = new FilterEditor(listPanel);
        selectionEditor = new SelectionEditor(listPanel);
        searchEditor = new SearchEditor(listPanel);
    }
    
    public AbstractListPanel getListPanel()
    {
        return listPanel;
    }
    
    public SortEditor getSortEditor()
    {
        return sortEditor;
    }
    
    public FilterEditor getFilterEditor()
    {
        return filterEditor;
    }
    
    public SelectionEditor getSelectionEditor()
    {
        return selectionEditor;
    }
    
    public SearchEditor getSearchEditor()
    {
        return searchEditor;
    }

    @Override
    protected Widget build(BuildContext context)
    {
        // The column lays out the editors in array order from top to bottom, aligned to the start
        // on both axes.
        return LayoutUtil.createColumn(MainAxisAlignment.start, CrossAxisAlignment.start,
            new Widget[]{displayEditor, sortEditor, filterEditor, selectionEditor, searchEditor});
    }
}
