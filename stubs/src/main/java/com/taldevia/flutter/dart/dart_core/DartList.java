// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: Dart's List (a Java list with map/toList).
package com.taldevia.flutter.dart.dart_core;

import java.util.ArrayList;
import java.util.Collection;

import com.taldevia.lang.callback.ReturnCallBack;

public class DartList<E> extends ArrayList<E>
{
	private static final long serialVersionUID = 1L;

	public DartList()
	{
	}

	public DartList(Collection<? extends E> someElements)
	{
		super(someElements);
	}

	/**
	 * This is eager, unlike Dart's map, which gives a lazy Iterable.
	 */
	public <R> DartList<R> map(ReturnCallBack<? super E, ? extends R> aFunction)
	{
		DartList<R> aResult = new DartList<>();
		for (E anElement : this)
		{
			aResult.add(aFunction.call(anElement));
		}
		return aResult;
	}

	public DartList<E> toList()
	{
		return new DartList<>(this);
	}
}
