// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: Dart's DateTime (local time, to the minute).
package com.taldevia.flutter.dart.dart_core;

import java.time.LocalDateTime;

public class DateTime
{
	public final int year;
	public final int month;
	public final int day;
	public final int hour;
	public final int minute;

	// Out-of-range parts roll over as in Dart: month 0 is December of the year before, day 0 the last day of the month before
	public DateTime(int aYear, int aMonth, int aDay, int anHour, int aMinute)
	{
		this(LocalDateTime.of(aYear, 1, 1, 0, 0).plusMonths(aMonth - 1L).plusDays(aDay - 1L).plusHours(anHour).plusMinutes(aMinute));
	}

	private DateTime(LocalDateTime aTime)
	{
		year = aTime.getYear();
		month = aTime.getMonthValue();
		day = aTime.getDayOfMonth();
		hour = aTime.getHour();
		minute = aTime.getMinute();
	}

	public static DateTime now()
	{
		return new DateTime(LocalDateTime.now());
	}

	@Override
	public String toString()
	{
		// Dart also prints seconds and milliseconds; this stops at minutes.
		return String.format("%04d-%02d-%02d %02d:%02d", year, month, day, hour, minute);
	}
}
