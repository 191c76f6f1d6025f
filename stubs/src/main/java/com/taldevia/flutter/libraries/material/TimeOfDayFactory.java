// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: TimeOfDay's named constructors.
package com.taldevia.flutter.libraries.material;

import com.taldevia.flutter.dart.dart_core.DateTime;

public class TimeOfDayFactory
{
	public static TimeOfDay fromDateTime(DateTime aTime)
	{
		return new TimeOfDay(TimeOfDay.TimeOfDayCreateParams.instance().hour(aTime.hour).minute(aTime.minute));
	}
}
