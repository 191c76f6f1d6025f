// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: bundled resources.
package com.taldevia.applicationui.resource;

public interface ResourceProvider
{
	// The loaded resource, in the platform's own asynchronous form.
	Object getResource(String aName) throws Exception;
}
