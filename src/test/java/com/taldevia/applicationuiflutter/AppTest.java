package com.taldevia.applicationuiflutter;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeAll;

import com.taldevia.applicationuiflutter.scene.FlutterApp;
import com.taldevia.flutter.host.FlutterDriver;

/**
 * Starts the app as its Main does and acts on its text screen; each test class runs in its own JVM.
 */
abstract class AppTest
{
	@BeforeAll
	static void usePrivatePreferences() throws Exception
	{
		// A fresh temporary path whose file is deleted, so no stored keep-connected choice carries
		// over between test classes.
		File aFile = File.createTempFile("preferences", ".properties");
		aFile.delete();
		System.setProperty("shared.preferences", aFile.getPath());
	}

	static FlutterDriver start() throws Exception
	{
		return FlutterDriver.start(new FlutterApp());
	}

	static FlutterDriver login(String aLogin, String aPassword) throws Exception
	{
		// Each call starts a new app from its home view.
		FlutterDriver anApp = start();
		anApp.tap("Connexion");
		anApp.enter("Login", aLogin);
		anApp.enter("Password", aPassword);
		anApp.tap("Valider");
		return anApp;
	}

	static FlutterDriver loginAsAdmin() throws Exception
	{
		return login("test@test.com", "test@test.com");
	}

	// The number of the first item of the screen whose line holds the text
	static int item(String aScreen, String aText)
	{
		// Returns the number in the first [n] on a line that also holds the text; for example,
		// "[12] item Les Misérables" gives 12.
		Matcher aMatcher = Pattern.compile("\\[(\\d+)\\][^\\n]*" + Pattern.quote(aText)).matcher(aScreen);
		if (!aMatcher.find())
		{
			throw new IllegalArgumentException("No item " + aText + " on\n" + aScreen);
		}
		return Integer.parseInt(aMatcher.group(1));
	}

	// The screen without its app bar, drawer and bottom bar
	static String body(String aScreen)
	{
		StringBuilder aBody = new StringBuilder();
		for (String aLine : aScreen.split("\n"))
		{
			// Lines indented by a space or ending with a colon belong to the bars and the drawer,
			// so they are dropped.
			if (!aLine.startsWith(" ") && !aLine.endsWith(":"))
			{
				aBody.append(aLine).append('\n');
			}
		}
		return aBody.toString();
	}
}
