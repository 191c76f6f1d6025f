// Stand-in for the Flutter engine, which is not available: a driver for tests. It acts as a user would on the text
// screen; each command rebuilds and returns the new screen. An error a callback throws is printed, not thrown; a
// number or label that is not on the screen throws IllegalArgumentException.
package com.taldevia.flutter.host;

import com.taldevia.flutter.libraries.widgets.Widget;

public final class FlutterDriver
{
	private final FlutterHost host;

	private FlutterDriver(FlutterHost aHost)
	{
		host = aHost;
	}

	// Mounts the app without reading standard input
	public static FlutterDriver start(Widget anApp)
	{
		FlutterDriver aDriver = new FlutterDriver(FlutterHost.start(anApp, System.out));
		aDriver.screen();
		return aDriver;
	}

	public String screen()
	{
		return host.screen();
	}

	public String tap(int aNumber)
	{
		host.tap(host.item(aNumber));
		return screen();
	}

	public String tap(String aText)
	{
		host.tap(host.item(aText, null));
		return screen();
	}

	public String enter(int aNumber, String aText)
	{
		host.enter(host.item(aNumber), aText);
		return screen();
	}

	public String enter(String aFieldLabel, String aText)
	{
		host.enter(host.item(aFieldLabel, "field"), aText);
		return screen();
	}

	public String pick(int aNumber, String anOption)
	{
		host.pick(host.item(aNumber), anOption);
		return screen();
	}

	public String pick(String aDropdownLabel, String anOption)
	{
		host.pick(host.item(aDropdownLabel, "dropdown"), anOption);
		return screen();
	}

	public String date(int aNumber, String aDate)
	{
		host.date(host.item(aNumber), aDate);
		return screen();
	}

	public String time(int aNumber, String aTime)
	{
		host.time(host.item(aNumber), aTime);
		return screen();
	}

	public String back()
	{
		host.back();
		return screen();
	}
}
