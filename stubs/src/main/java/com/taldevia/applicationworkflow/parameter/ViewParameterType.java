// Stand-in for the TALDEVIA workflow (com.taldevia.applicationworkflow), which is not available: how a transition parameter gets its value.
package com.taldevia.applicationworkflow.parameter;

public enum ViewParameterType
{
	// The value as written.
	VALUE,
	// A ${path} pattern read from the transition's entity.
	PATTERN
}
