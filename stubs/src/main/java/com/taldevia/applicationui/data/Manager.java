// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: what the managers share.
package com.taldevia.applicationui.data;

import com.taldevia.applicationui.data.rest.client.RestClient;
import com.taldevia.applicationui.session.IUISessionWrapper;
import com.taldevia.lang.rest.Promise;

abstract class Manager
{
	private final RestClient restClient;

	// The session is the caller's; the server keeps its own (see RestClient).
	protected Manager(IUISessionWrapper aSession, RestClient aRestClient)
	{
		restClient = aRestClient;
	}

	protected RestClient getRestClient()
	{
		return restClient;
	}

	// Turns a server answer into a client value; an error of either goes to the returned promise.
	protected interface Mapper<T, R>
	{
		R map(T aValue) throws Exception;
	}

	protected static <T, R> Promise<R> map(Promise<T> aPromise, Mapper<T, R> aMapper)
	{
		Promise<R> aResult = new Promise<>();
		aPromise.thenAccept(aValue ->
		{
			try
			{
				aResult.complete(aMapper.map(aValue));
			}
			catch (Exception e)
			{
				aResult.completeError(e);
			}
		}).catchError(anError -> aResult.completeError((Throwable) anError));
		return aResult;
	}
}
