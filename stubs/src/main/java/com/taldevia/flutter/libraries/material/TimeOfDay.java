// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: material's TimeOfDay.
package com.taldevia.flutter.libraries.material;

public class TimeOfDay
{
	public final int hour;
	public final int minute;

	public TimeOfDay(TimeOfDayCreateParams aParams)
	{
		hour = aParams.hour;
		minute = aParams.minute;
	}

	@Override
	public String toString()
	{
		// Gives "08:05" for 8 and 5, where Flutter gives TimeOfDay(08:05).
		return String.format("%02d:%02d", hour, minute);
	}

	public static class TimeOfDayCreateParams
	{
		public int hour;
		public int minute;

		public static TimeOfDayCreateParams instance()
		{
			return new TimeOfDayCreateParams();
		}

		public TimeOfDayCreateParams hour(int anHour)
		{
			hour = anHour;
			return this;
		}

		public TimeOfDayCreateParams minute(int aMinute)
		{
			minute = aMinute;
			return this;
		}
	}
}
