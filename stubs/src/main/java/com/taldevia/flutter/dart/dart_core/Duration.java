// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: Dart's Duration.
package com.taldevia.flutter.dart.dart_core;

public class Duration
{
	public final DurationCreateParams params;

	public Duration(DurationCreateParams aParams)
	{
		params = aParams;
	}

	public static class DurationCreateParams
	{
		public int seconds;

		public static DurationCreateParams instance()
		{
			return new DurationCreateParams();
		}

		public DurationCreateParams seconds(int aSeconds)
		{
			seconds = aSeconds;
			return this;
		}
	}
}
