// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: widgets' FutureBuilder. The host builds it from its future's snapshot, and again (alone) when the future completes.
package com.taldevia.flutter.libraries.widgets;

import com.taldevia.flutter.dart.dart_async.Future;

public class FutureBuilder<T> extends Widget
{
	public final FutureBuilderCreateParams params;

	public FutureBuilder(FutureBuilderCreateParams aParams)
	{
		params = aParams;
	}

	public static class FutureBuilderCreateParams
	{
		public Future<?> future;
		/**
		 * May stay null here; Flutter requires a builder.
		 */
		public AsyncWidgetBuilder builder;

		public static FutureBuilderCreateParams instance()
		{
			return new FutureBuilderCreateParams();
		}

		public FutureBuilderCreateParams future(Future<?> aFuture)
		{
			future = aFuture;
			return this;
		}

		public FutureBuilderCreateParams builder(AsyncWidgetBuilder aBuilder)
		{
			builder = aBuilder;
			return this;
		}
	}
}
