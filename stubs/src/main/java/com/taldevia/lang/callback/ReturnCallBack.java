// Stand-in for the TALDEVIA lang library (com.taldevia.lang), which is not available: a callback that returns a value.
package com.taldevia.lang.callback;

@FunctionalInterface
public interface ReturnCallBack<P, R>
{
	R call(P aValue);
}
