// Stand-in for the TALDEVIA lang library (com.taldevia.lang), which is not available: a callback with one argument.
package com.taldevia.lang.callback;

@FunctionalInterface
public interface CallBack<T>
{
	void call(T aValue);
}
