// Stand-in for the TALDEVIA lang library (com.taldevia.lang), which is not available: an asynchronous result.
// On this one-threaded host a promise completes as soon as its value is known, and a callback added to a
// completed promise runs at once.
package com.taldevia.lang.rest;

import java.util.ArrayList;
import java.util.List;

import com.taldevia.lang.callback.CallBack;
import com.taldevia.lang.callback.ReturnCallBack;

public class Promise<T>
{
	private boolean completed = false;
	private T value;
	private Throwable error;
	private final List<Runnable> listeners = new ArrayList<>();

	public static <T> Promise<T> asyncReturn(T aValue)
	{
		Promise<T> aPromise = new Promise<>();
		aPromise.complete(aValue);
		return aPromise;
	}

	public static <T> Promise<T> asyncError(Throwable anError)
	{
		Promise<T> aPromise = new Promise<>();
		aPromise.completeError(anError);
		return aPromise;
	}

	public static <T> T await(Promise<T> aPromise) throws Exception
	{
		if (!aPromise.completed)
		{
			throw new IllegalStateException("Promise not completed");
		}
		if (aPromise.error instanceof Exception)
		{
			throw (Exception) aPromise.error;
		}
		if (aPromise.error != null)
		{
			throw new Exception(aPromise.error);
		}
		return aPromise.value;
	}

	public void complete(T aValue)
	{
		if (!completed)
		{
			completed = true;
			value = aValue;
			fire();
		}
	}

	public void completeError(Throwable anError)
	{
		if (!completed)
		{
			completed = true;
			error = anError;
			fire();
		}
	}

	public boolean isCompleted()
	{
		return completed;
	}

	public Throwable getError()
	{
		return error;
	}

	public Promise<T> getFuture()
	{
		return this;
	}

	public Promise<T> thenAccept(CallBack<? super T> aCallBack)
	{
		Promise<T> aResult = new Promise<>();
		listen(() ->
		{
			if (error != null)
			{
				aResult.completeError(error);
				return;
			}
			try
			{
				aCallBack.call(value);
				aResult.complete(value);
			}
			catch (RuntimeException e)
			{
				report(e);
				aResult.completeError(e);
			}
		});
		return aResult;
	}

	public <R> Promise<R> thenApply(ReturnCallBack<? super T, ? extends R> aCallBack)
	{
		Promise<R> aResult = new Promise<>();
		listen(() ->
		{
			if (error != null)
			{
				aResult.completeError(error);
				return;
			}
			try
			{
				aResult.complete(aCallBack.call(value));
			}
			catch (RuntimeException e)
			{
				report(e);
				aResult.completeError(e);
			}
		});
		return aResult;
	}

	public Promise<T> catchError(CallBack<Object> aCallBack)
	{
		Promise<T> aResult = new Promise<>();
		listen(() ->
		{
			if (error == null)
			{
				aResult.complete(value);
				return;
			}
			try
			{
				aCallBack.call(error);
				aResult.complete(null);
			}
			catch (RuntimeException e)
			{
				report(e);
				aResult.completeError(e);
			}
		});
		return aResult;
	}

	private void listen(Runnable aListener)
	{
		if (completed)
		{
			aListener.run();
		}
		else
		{
			listeners.add(aListener);
		}
	}

	private void fire()
	{
		List<Runnable> aList = new ArrayList<>(listeners);
		listeners.clear();
		for (Runnable aListener : aList)
		{
			aListener.run();
		}
	}

	private static void report(RuntimeException e)
	{
		System.err.println("Error in an asynchronous callback: " + e);
	}
}
