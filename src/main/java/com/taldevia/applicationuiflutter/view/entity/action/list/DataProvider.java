/*
 * Adapts one or more list processors into a UIDataProvider. Entity names are kept in order without
 * duplicates, each mapped to its processor, and rows are the processors' entities concatenated in
 * name order. Sizes and page slices use the visible entities, while getInitialObjectList uses all
 * entities. Each of these calls builds a new list.
 */
package com.taldevia.applicationuiflutter.view.entity.action.list;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationui.component.list.UIDataProvider;
import com.taldevia.applicationuiflutter.processor.entity.action.list.ListProcessor;
import com.taldevia.lang.flutter.taldevia.annotation.DartIgnore;
import com.taldevia.lang.flutter.taldevia.annotation.DartName;
import com.taldevia.util.collection.CollectionUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataProvider implements UIDataProvider<FrontendEntity> {
	
	/**
	 * The order of names sets the order of rows.
	 */
	private final ArrayList<String> entityNameList = new ArrayList<String>();
	/**
	 * Keyed by entity name, so a later processor with the same name replaces the earlier one.
	 * Refreshing clears only the name list, so old entries stay here but are read only if their
	 * name is added again.
	 */
	private final Map<String, ListProcessor> editorMap = new HashMap<String, ListProcessor>();
	
	public DataProvider(final ListProcessor anEditor) throws Exception {
		refreshData(anEditor);
	}
	
	@DartIgnore
	@DartName(name = "refreshDataFromEditors")
	public void refreshData(ArrayList<ListProcessor> anEditorList) throws Exception {
		entityNameList.clear();
		// The list and array overloads behave the same; a null or empty argument leaves no names
		// and therefore no data.
		if (!CollectionUtil.isEmptyOrNull(anEditorList)) {
			for (ListProcessor anEditor : anEditorList) {
				if (!entityNameList.contains(anEditor.getEntityName())) {
					entityNameList.add(anEditor.getEntityName());
				}
				editorMap.put(anEditor.getEntityName(), anEditor);
			}
		}
	}
	
	@DartName(name = "refreshDataFromEditors")
	public void refreshData(ListProcessor[] anEditorList) throws Exception {
		entityNameList.clear();
		if (!CollectionUtil.isEmptyOrNull(anEditorList)) {
			for (ListProcessor anEditor : anEditorList) {
				if (!entityNameList.contains(anEditor.getEntityName())) {
					entityNameList.add(anEditor.getEntityName());
				}
				editorMap.put(anEditor.getEntityName(), anEditor);
			}
		}
	}
	
	@DartName(name = "refreshDataFromEditor")
	public void refreshData(ListProcessor anEditor) throws Exception {
		entityNameList.clear();
		// The list was just cleared, so this check always passes and the provider ends with
		// exactly one name.
		if (!entityNameList.contains(anEditor.getEntityName())) {
			entityNameList.add(anEditor.getEntityName());
		}
		editorMap.put(anEditor.getEntityName(), anEditor);
	}
	
	public List<String> getTypeList() {
		return entityNameList;
	}

	public Collection<FrontendEntity> getData(long start, long end) {
		try {
			// The end index is exclusive, so start 0 and end 20 gives the first 20 rows; an
			// out-of-range index is caught and yields null.
			return getObjectList().subList((int)start, (int)end);
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public long size() {
		try {
			// The count comes from a freshly built getObjectList.
			return CollectionUtil.getLength(getObjectList());
		}
		catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	public long getFullSize() {
		return size();
	}
	
	public boolean hasData() {
		for (String aType : entityNameList) {
			if (editorMap.get(aType).hasEntities()) {
				return true;
			}
		}
		return false;		
	}

	public List<FrontendEntity> getInitialObjectList() {
		List<FrontendEntity> aNewObjectList = new ArrayList<FrontendEntity>();
		for (String aType : entityNameList) {
			for (FrontendEntity anObject : editorMap.get(aType).getEntities()) {
				aNewObjectList.add(anObject);
			}
		}
		return aNewObjectList;
	}

	public List<FrontendEntity> getObjectList() throws Exception {
		List<FrontendEntity> aNewObjectList = new ArrayList<FrontendEntity>();
		for (String aType : entityNameList) {
			// Uses getVisibleEntities, so the processor's filtering applies to the rows.
			for (FrontendEntity anObject : editorMap.get(aType).getVisibleEntities()) {
				if (isSelected(anObject)) {
					aNewObjectList.add(anObject);
				}
			}
		}
		return aNewObjectList;
	}

	private boolean isSelected(final FrontendEntity anObject) throws Exception {
		if (editorMap.containsKey(anObject.getEntityName())) {
			ListProcessor anEditor = editorMap.get(anObject.getEntityName());
		}
		// Returns true for every entity, so every visible entity is included.
		return true;
	}
	
}
