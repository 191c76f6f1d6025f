// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: widgets' AsyncSnapshot.
package com.taldevia.flutter.libraries.widgets;

public class AsyncSnapshot<T>
{
	public final ConnectionState connectionState;
	public final boolean hasData;
	public final T data;
	public final boolean hasError;
	public final Object error;

	public AsyncSnapshot(ConnectionState aState, T aData)
	{
		this(aState, aData, null);
	}

	public AsyncSnapshot(ConnectionState aState, T aData, Object anError)
	{
		connectionState = aState;
		data = aData;
		hasData = aData != null;
		error = anError;
		hasError = anError != null;
	}
}
