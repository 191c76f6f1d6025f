// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: the parameters of a view.
package com.taldevia.applicationui.navigation.parameter;

public interface IViewParameters<P>
{
	// Every parameter lives in this data, so that a view can be rebuilt from a copy of it.
	P getData();

	void setParameterValue(String aParameterName, String aParameterValue);

	String getViewIdentifier();

	void setViewIdentifier(String anIdentifier);

	String getViewTitle();

	IViewParameters<P> getBackUrl() throws Exception;

	void setAction(String anAction);

	boolean isNextView();

	void setEntityName(String anEntityName);

	void setEntityId(Integer anEntityId);

	void setFieldName(String aFieldName);
}
