// Stand-in for the TALDEVIA lang library (com.taldevia.lang), which is not available: a callback without argument.
package com.taldevia.lang.callback;

@FunctionalInterface
public interface VoidCallBack
{
	void call();
}
