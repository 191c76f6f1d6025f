/*
 * Wraps a String-to-String map as the parameters passed to a view. A new empty set is backed by a
 * TreeMap, so names are kept in sorted order. The accessors read and write that map directly.
 */
package com.taldevia.applicationuiflutter.navigation.parameter;

import com.taldevia.applicationui.navigation.parameter.IViewParameters;
import com.taldevia.applicationui.navigation.parameter.ViewParameters;
import com.taldevia.lang.flutter.taldevia.annotation.DartHack;
import com.taldevia.lang.flutter.taldevia.annotation.DartName;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Flutter implementation of view parameters.<br>
 * 
 * @see ViewParameters
 */
public class FlutterViewParameters extends ViewParameters<Map<String, String>> {

	@DartName(name = "fromData")
	public FlutterViewParameters(Map<String, String> aData) {
		super(aData);
	}

	public FlutterViewParameters() {
		super();
	}

	public boolean isEmpty() {
		// Treats null data and a map with zero entries the same way, so this is the one member
		// that works when no map is set.
		return this.getData() == null || this.getData().size() == 0;
	}

	@Override
	@DartHack
	public Map<String, String> getData() {
		return super.getData();
	}

	@Override
	protected Map<String, String> createData() {
		// A TreeMap keeps names sorted and rejects a null name with a NullPointerException.
		return new TreeMap<String, String>();
	}

	public Set<String> getParameterNameList() {
		// Returns the map's live key set, so removing a name from it also removes that parameter.
		return this.getData().keySet();
	}

	public String getParameterValue(String aParameterName) {
		// Returns null both for an unknown name and for a name stored with a null value.
		return this.getData().get(aParameterName);
	}

	public void removeParameter(String aParameterName) {
		this.getData().remove(aParameterName);
	}

	@Override
	public void setParameterValue(String aParameterName, String aParameterValue) {
		this.getData().put(aParameterName, aParameterValue);
	}

	protected IViewParameters<Map<String, String>> createEmpty() throws Exception {
		return new FlutterViewParameters(new TreeMap<String, String>());
	}

}
