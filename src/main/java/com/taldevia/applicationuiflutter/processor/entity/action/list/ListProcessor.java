/*
 * Holds the state behind an entity list view: the loaded entities, a visible subset, a selection,
 * paging and sort settings. load clears the entities, refills them from loadEntities, then runs
 * filter. filter applies the entity filter and then the search filter, each asynchronously
 * replacing visibleEntities. load then sorts and finally calls the caller's callback. Subclasses
 * change the data source by overriding loadEntities. Selection, paging, sorting and validation all
 * work on visibleEntities, while deleteSelected removes deleted entities from both lists.
 */
package com.taldevia.applicationuiflutter.processor.entity.action.list;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationfrontend.domain.filter.FrontendEntityFilter;
import com.taldevia.applicationfrontend.domain.filter.SearchFilter;
import com.taldevia.applicationfrontend.domain.filter.contains.FieldFilterContains;
import com.taldevia.applicationfrontend.model.FrontEndModel;
import com.taldevia.applicationfrontend.model.field.FrontEndModelField;
import com.taldevia.applicationui.component.list.PaginatorUtil;
import com.taldevia.applicationuiflutter.processor.entity.EntityProcessor;
import com.taldevia.applicationuiflutter.processor.entity.action.create.EntitySaver;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.applicationworkflow.interaction.transition.entity.EntityViewType;
import com.taldevia.lang.callback.CallBack;
import com.taldevia.lang.callback.ReturnCallBack;
import com.taldevia.lang.callback.VoidCallBack;
import com.taldevia.lang.flutter.taldevia.annotation.DartAsync;
import com.taldevia.lang.flutter.taldevia.annotation.DartName;
import com.taldevia.lang.rest.Promise;
import com.taldevia.util.Util;
import com.taldevia.util.collection.CollectionUtil;
import com.taldevia.util.equals.EqualsUtil;
import com.taldevia.util.string.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Logger;

public class ListProcessor extends EntityProcessor {

	public static final Logger logger = Util.getLogger(ListProcessor.class.getName());

	private static final long serialVersionUID = 1L;
	
	/**
	 * Full loaded set; filtering never changes it, only load and deleteSelected do.
	 */
	private final List<FrontendEntity> entities = new ArrayList<FrontendEntity>();

	/**
	 * Output of the filter chain, reordered in place by sort and read by selection and paging.
	 */
	private final List<FrontendEntity> visibleEntities = new ArrayList<FrontendEntity>();

	/**
	 * Applied by filter whether or not filterEnabled is set; the flag itself only records the UI
	 * state.
	 */
	private final FrontendEntityFilter entityFilter = new FrontendEntityFilter();
	
	private boolean filterEnabled = false;
	private final List<FrontendEntity> selectedEntities = new ArrayList<FrontendEntity>();
	
	private boolean selectionEnabled = false;
	private boolean selectionAll = false;

	private final SearchFilter searchFilter = new SearchFilter();
	/**
	 * Null means setSearchToken added no field filters, so the search step passes its input
	 * through.
	 */
	private String searchToken = null;
	private boolean searchEnabled = false;
	
	/**
	 * Zero until set; ignored by getItemsPerPage while deployed is true.
	 */
	private long itemsPerPage = 0;
	private boolean deployed = false;
	private long currentPage = 0L;
	
	/**
	 * Holds the previous sort field so sort(String) can tell a repeat click from a new field.
	 */
	private String lastSortedFieldName = null;
	private boolean sortedAscending = true;
	private String sortedFieldName = null;

	
	public ListProcessor(String anEntityName) throws Exception {
		super(anEntityName);
	}

	
	@DartAsync
	public final void filter(VoidCallBack after) throws Exception {
		// The copy is taken now, so the filter works on the list as it was when this was called.
		List<FrontendEntity> input = new ArrayList<>(this.entities);
		Promise<List<FrontendEntity>> aPromise = this.entityFilter.filter(FlutterSession.getSession().getDataManager(), input);
		aPromise.thenAccept((CallBack & Serializable) output -> { 
			this.visibleEntities.clear();
			this.visibleEntities.addAll((List<FrontendEntity>) output);
			// Chaining here makes the search filter run on the entity filter's output; if it
			// throws, the error is logged and after is not called.
			try {
				this.searchfilter(after);
			} catch (Exception e) {
				e.printStackTrace();
				logger.severe(e.getMessage());
			}
		});
	}
	
	@DartAsync
	private final void searchfilter(VoidCallBack after) throws Exception {
		// Reads visibleEntities only after filter has replaced it, so this step must not be called
		// on its own before filter.
		List<FrontendEntity> input = new ArrayList<>(this.visibleEntities);
		Promise<List<FrontendEntity>> aPromise = this.searchFilter.filter(FlutterSession.getSession().getDataManager(), input);
		aPromise.thenAccept((CallBack & Serializable) output -> { 
			this.visibleEntities.clear();
			this.visibleEntities.addAll((List<FrontendEntity>) output);
			// The only place the filter chain invokes the caller's callback.
			if (after != null) { after.call(); }
		});
	}

	
	public List<FrontendEntity> getEntities() {
		return entities;
	}
	
	public List<FrontendEntity> getVisibleEntities() {
		return visibleEntities;
	}
	
	public List<FrontendEntity> getSelectedEntities() {
		return selectedEntities;
	}

	public boolean isFilterEnabled() {
		return filterEnabled;
	}

	public void setFilterEnabled(boolean filterEnabled) {
		this.filterEnabled = filterEnabled;
	}
	
	public boolean isSearchEnabled() {
		// A token is required as well, so enabling search with a null or "" token still reports
		// false.
		return searchEnabled && !StringUtil.isEmptyOrNull(searchToken);
	}

	public void setSearchEnabled(boolean searchEnabled) {
		this.searchEnabled = searchEnabled;
	}

	public void setSelectionEnabled(boolean selectionEnabled) {
		this.selectionEnabled = selectionEnabled;
	}

	public boolean isSelectionEnabled() {
		return selectionEnabled;
	}

	public boolean isSelectionAll() {
		return selectionAll;
	}

	public void setSelectionAll(boolean selectionAll) {
		this.selectionAll = selectionAll;
		if (selectionAll) {
			this.selectAll();
		} else {
			this.unselectAll();
		}
	}

	public void selectAll() {
		// Removing first keeps already-selected visible entities from being added twice; selected
		// entities that are not visible stay selected.
		this.selectedEntities.removeAll(this.visibleEntities);
		this.selectedEntities.addAll(this.visibleEntities);
	}

	public void unselectAll() {
		this.selectedEntities.clear();
	}

	public void enableSelection(VoidCallBack after) {
		selectionEnabled = true;
		this.selectedEntities.clear();
		if (after != null) { after.call(); }
	}

	public void disableSelection(VoidCallBack after) {
		selectionEnabled = false;
		this.selectedEntities.clear();
		if (after != null) { after.call(); }
	}

	public void setSelected(FrontendEntity anEntity, boolean selected) {
		if (selected) {
			this.selectedEntities.add(anEntity);
		} else {
			this.selectedEntities.remove(anEntity);
		}
	}
	
	public boolean isSelected(FrontendEntity anEntity) {
		return this.selectedEntities.contains(anEntity);
	}
	
	public void enableFilter(VoidCallBack after) {
		filterEnabled = true;
		// The filter is cleared but not re-run, so visibleEntities keeps its current contents
		// until filter is called.
		entityFilter.clear();
		if (after != null) { after.call(); }
	}

	public void disableFilter(VoidCallBack after) throws Exception {
		filterEnabled = false;
		this.entityFilter.clear();
		// Re-running filter then sort rebuilds the visible list without the cleared criteria
		// before after is called.
		this.filter((VoidCallBack & Serializable) () -> {
			try {
				this.sort();
			} catch (Exception e) {
				e.printStackTrace();
				logger.severe(e.getMessage());
			}
			if (after != null) { after.call(); }
		});
	}

	public void enableSearch(VoidCallBack after) {
		searchEnabled = true;
		// Like enableFilter, the search is reset without refiltering; disableSearch is the variant
		// that refilters.
		searchToken = null;
		searchFilter.clear();
		if (after != null) { after.call(); }
	}

	public void disableSearch(VoidCallBack after) throws Exception {
		searchEnabled = false;
		searchToken = null;
		searchFilter.clear();
		this.filter((VoidCallBack & Serializable) () -> {
			try {
				this.sort();
			} catch (Exception e) {
				e.printStackTrace();
				logger.severe(e.getMessage());
			}
			if (after != null) { after.call(); }
		});
	}

	public String getSearchToken() {
		return searchToken;
	}

	public void setSearchToken(String searchToken) throws Exception {
		this.searchToken = searchToken;
		// Rebuilds one contains filter per visible field of this entity; a field "Title" gets id
		// "search_title". Nothing is refiltered here, so a filter call is needed to see the
		// result.
		this.searchFilter.clear();
		Collection<String> aFieldNameList = 
				FrontEndModel.getInstance().getModel().getVisibleFieldNames(this.getEntityName());
		for (String aFieldName : aFieldNameList) {
			FieldFilterContains aFieldFilter = new FieldFilterContains(this.getEntityName(), aFieldName);
			aFieldFilter.setId("search_" + aFieldName.toLowerCase());
			searchFilter.removeFilter(aFieldFilter);
			// With a null token, no filter is added, leaving searchFilter empty after the clear
			// above.
			if (searchToken != null) {
				aFieldFilter.setCheckValue(searchToken);
				searchFilter.addFilter(aFieldFilter);
			}
		}
	}

	public long getItemsPerPage() {
		if (deployed) {
			// When deployed, the page size is the whole visible list, so 37 visible entities give
			// 37 items on page 0.
			return this.visibleEntities.size();
		} else {
			return itemsPerPage;
		}
	}

	public void setItemsPerPage(long anItemsPerPage) {
		this.itemsPerPage = anItemsPerPage;
	}

	public long getNumberOfPage() {
		// Uses the stored itemsPerPage and currentPage rather than the deployed overrides, as do
		// getStart and getEnd.
		return PaginatorUtil.getNumberOfPage(itemsPerPage, this.visibleEntities.size());
	}

	public boolean isDeployed() {
		return deployed;
	}

	public void setDeployed(boolean deployed) {
		this.deployed = deployed;
	}

	public long getCurrentPage() {
		if (deployed) {
			return 0;
		} else {
			return currentPage;
		}
	}

	public void setCurrentPage(long currentPage) {
		this.currentPage = currentPage;
	}
	
	public long getStart() {
		return PaginatorUtil.getStart(itemsPerPage, this.visibleEntities.size(), currentPage);
	}

	public long getEnd() {
		return PaginatorUtil.getEnd(itemsPerPage, this.visibleEntities.size(), currentPage);
	}

	public FrontendEntityFilter getFilter() {
		return this.entityFilter;
	}

	
    public final String getPageIdentifier() {
        return EntityViewType.list(getEntityName());
    }

    public final String getSortedFieldName() {
        return this.sortedFieldName;
    }
    
    public final boolean hasEntities(){
        return CollectionUtil.isEmptyOrNull(entities)==false;
    }
	
    public final boolean hasVisibleEntities(){
        return !CollectionUtil.isEmptyOrNull(visibleEntities);
    }
    
    public final boolean isSortedAscending() {
        return this.sortedAscending;
    }
    
    @Override
    public Promise<FrontendEntity[]> load(VoidCallBack after) throws Exception {
        // Entities are cleared immediately, before the fetch completes, so getEntities reads empty
        // while loading.
        entities.clear();
        Promise<FrontendEntity[]> aPromise = this.loadEntities();
        return aPromise.thenApply((ReturnCallBack & Serializable) result -> { 
			FrontendEntity[] anEntityList = (FrontendEntity[]) result;
			try {
				if (!CollectionUtil.isEmptyOrNull(anEntityList)) {
					for (FrontendEntity anEntity : anEntityList) {
						entities.add(anEntity);
					}
				}
				// filter only registers continuations, so the returned array may arrive before
				// visibleEntities is updated; after is called once filtering and sorting have
				// finished.
				filter((VoidCallBack & Serializable) () -> {
					try {
						sort();
					} catch (Exception e) {
						e.printStackTrace();
						logger.severe(e.getMessage());
					}
					if (after != null) { after.call(); }
				});
			} catch (Exception e) {
				e.printStackTrace();
				logger.severe(e.getMessage());
			}
        	return anEntityList;
        });
    }

	public void deleteSelected(VoidCallBack after) throws Exception {
		if (this.selectedEntities.size() > 0) {
			// Groups ids by entity name in sorted order, so A#1, B#2, A#3 becomes {A:[1,3], B:[2]}
			// and A is deleted first. An empty selection does nothing and never calls after.
			Map<String, List<Integer>> aSelectedIds = new TreeMap<>();
			for (FrontendEntity aSelectedEntity : this.selectedEntities) {
				if (!aSelectedIds.containsKey(aSelectedEntity.getEntityName())) {
					aSelectedIds.put(aSelectedEntity.getEntityName(), new ArrayList<>());
				}
				aSelectedIds.get(aSelectedEntity.getEntityName()).add(aSelectedEntity.getEntityId());
			}
			List<String> anEntityNames = new ArrayList<>(aSelectedIds.keySet());
			this.deleteSelected(0, anEntityNames, aSelectedIds, after);
		}
	}
	
	// Deletes one entity type per call, chaining to the next type; the last one updates the local lists
	@DartName(name="deleteSelectedRecursive")
	private void deleteSelected(int typeIndex, List<String> anEntityNames, 
			Map<String, List<Integer>> aSelectedIds, VoidCallBack after) {
		// An index past the last type does nothing, which ends the chain.
		if (typeIndex <= anEntityNames.size() - 1) {
			// Each call deletes one type and hands the data manager a callback that starts the
			// next index, so deletions run one after another.
			VoidCallBack next = (VoidCallBack & Serializable) () -> { this.deleteSelected(typeIndex + 1, anEntityNames, aSelectedIds, after); };
			if (typeIndex == anEntityNames.size() - 1) {
				// For the last type, the callback instead removes the selection from both lists,
				// clears it and calls after. If any delete call throws, the chain stops there.
				next = (VoidCallBack & Serializable) () -> {
					for (FrontendEntity aSelectedEntity : this.selectedEntities) {
						this.entities.remove(aSelectedEntity);
						this.visibleEntities.remove(aSelectedEntity);
					}
					this.selectedEntities.clear();
					if (after != null) { after.call(); }
				};
			}
			String anEntityName = anEntityNames.get(typeIndex);
			List<Integer> anEntityIds = aSelectedIds.get(anEntityName);	    
			try {
				FlutterSession.getSession().getDataManager().deleteSelected(anEntityName, anEntityIds, next);
			} catch (Exception e) {
				e.printStackTrace();
			}			
	    }
	}
	
	protected Promise<FrontendEntity[]> loadEntities() throws Exception {
		return FlutterSession.getSession().getDataManager()
				.getAll(this.getEntityName());
	}

	public void sort() throws Exception {
		if (!CollectionUtil.isEmptyOrNull(visibleEntities)) {
			FrontEndModelField aSortField = null;
			// With no sort field chosen, creationDate becomes the default and its name is recorded
			// so later clicks on it toggle direction.
			if (StringUtil.isEmptyOrNull(sortedFieldName)) {
				FrontEndModelField aDefaultSortField = FrontEndModel.getInstance().getField(this.getEntityName(), "creationDate");
				if (aDefaultSortField != null) {
					sortedFieldName = aDefaultSortField.getField().getName();
					aSortField = aDefaultSortField;
				}
			} else {
				aSortField = FrontEndModel.getInstance().getField(this.getEntityName(), sortedFieldName);
				if (aSortField == null) {
					// An unknown field name falls back to creationDate without changing
					// sortedFieldName; if that is missing too, the order is left as is.
					aSortField = FrontEndModel.getInstance().getField(this.getEntityName(), "creationDate");
				}
			}
			if (aSortField != null) {
				if (sortedAscending) {
					Comparator<FrontendEntity> aComparator = aSortField.getComparator();
					Collections.sort(visibleEntities, aComparator);
				} else {
					Comparator<FrontendEntity> aComparator = aSortField.getInvertedComparator();
					Collections.sort(visibleEntities, aComparator);
				}
			}
		}
	}
	
	@DartName(name="sortFromField")
	public final void sort(String aSortedFieldName) throws Exception {
		this.lastSortedFieldName = this.sortedFieldName;
		this.sortedFieldName = aSortedFieldName;
		// Clicking the same field twice flips direction, while a new field always starts
		// ascending, e.g. name, name, date gives ascending, descending, ascending.
		boolean isSameField = EqualsUtil.equals(lastSortedFieldName, sortedFieldName);
		if (isSameField) {
			sortedAscending = ! sortedAscending;
		} else {
			sortedAscending = true;
		}
		this.sort();
	}
	
	@DartName(name="sortFromFieldAndDirection")
	public final void sort(String aSortedFieldName, boolean isSortAscending) throws Exception {
		this.lastSortedFieldName = this.sortedFieldName;
		this.sortedFieldName = aSortedFieldName;
		sortedAscending = isSortAscending;
		this.sort();		
	}
	
	@DartAsync
	public void validate(VoidCallBack after) throws Exception {
		// Each visible entity is added in turn, awaiting each before the next, then the list is
		// reloaded from the data source.
		for (FrontendEntity anEntity : visibleEntities) {
			Promise.await(this.addEntity(anEntity));
		}
		load(after);
	}
	
	protected Promise<FrontendEntity> addEntity(FrontendEntity anEntity) throws Exception {
		return FlutterSession.getSession().getDataManager().add(anEntity);
	}

	public EntitySaver createSaver() throws Exception {
		return new EntitySaver();
	}

}
