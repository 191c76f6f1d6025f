/*
 * Checks what an anonymous visitor can do in the running app: the page menus, the legal notice,
 * password reset and registration. Screens are read as text and split into parts by their
 * unindented header lines, so a button whose label appears in several parts is tapped by the item
 * number found in the wanted part. Server effects are checked through a separate REST client
 * logged in as the admin, and the new password from a reset is read from standard output captured
 * around the tap.
 */
package com.taldevia.applicationuiflutter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.junit.jupiter.api.Test;

import com.taldevia.applicationui.data.rest.client.RestClient;
import com.taldevia.flutter.host.FlutterDriver;
import com.taldevia.lang.rest.Promise;

class UnloggedTest extends AppTest
{
	static final String HOME = "Welcome on the Library generated application.";

	// The lines of one part of the screen: "app bar:", "drawer:", "bottom bar:", or "" for the body
	static String part(String aScreen, String aPart)
	{
		StringBuilder aLines = new StringBuilder();
		String aCurrent = "";
		// An unindented line ending in ":" starts a part; any other unindented line belongs to the
		// body and ends the current part; indented lines go to the part last started. For example
		// "drawer:\n  [3] button Inscription\n[5] item X" gives the indented line for "drawer:"
		// and "[5] item X" for "".
		for (String aLine : aScreen.split("\n"))
		{
			if (!aLine.startsWith(" ") && aLine.endsWith(":"))
			{
				aCurrent = aLine;
			}
			else if (!aLine.startsWith(" "))
			{
				aCurrent = "";
				if (aPart.isEmpty())
				{
					aLines.append(aLine).append('\n');
				}
			}
			else if (aCurrent.equals(aPart))
			{
				aLines.append(aLine).append('\n');
			}
		}
		return aLines.toString();
	}

	// Taps the button of that part of the screen
	static String tap(FlutterDriver anApp, String aPart, String aButton)
	{
		// Looking the number up in that part's text alone picks the right button when the same
		// label is in several parts, such as Accueil in the body and the bottom bar.
		return anApp.tap(item(part(anApp.screen(), aPart), aButton));
	}

	// How many users of that login the server holds (asked as the admin, on a client of its own)
	static int usersWithLogin(String aLogin) throws Exception
	{
		// A client separate from the driver, logged out once the list is fetched.
		RestClient aClient = new RestClient("http://localhost:8080/api");
		Promise.await(aClient.login("test@test.com", "test@test.com", null));
		JSONArray aUsers = Promise.await(aClient.getAll("user"));
		Promise.await(aClient.logout());
		int aCount = 0;
		for (int i = 0; i < aUsers.length(); i++)
		{
			// optString gives "" for a user with no login, so such users match only an empty
			// aLogin.
			aCount += aLogin.equals(aUsers.getJSONObject(i).optString("login")) ? 1 : 0;
		}
		return aCount;
	}

	// What the program prints on standard output while the command runs, beside its screen
	interface Command
	{
		/**
		 * Unlike Runnable, run may throw any Exception, which printed passes on to its caller.
		 */
		void run() throws Exception;
	}

	static String printed(Command aCommand) throws Exception
	{
		PrintStream anOut = System.out;
		ByteArrayOutputStream aPrinted = new ByteArrayOutputStream();
		// Only println(String) is overridden: those lines go both to the previous stream and to
		// the buffer, while any other print call on this stream writes to the null stream.
		System.setOut(new PrintStream(OutputStream.nullOutputStream())
		{
			@Override
			public void println(String aLine)
			{
				anOut.println(aLine);
				aPrinted.writeBytes((aLine + "\n").getBytes(StandardCharsets.UTF_8));
			}
		});
		try
		{
			aCommand.run();
		}
		finally
		{
			// Restoring in finally keeps a failing command from leaving standard output replaced
			// for later tests.
			System.setOut(anOut);
		}
		return aPrinted.toString(StandardCharsets.UTF_8);
	}

	static String register(FlutterDriver anApp, String aLogin, String aPassword)
	{
		// Opens the form from the drawer, fills all four fields with fixed names for the person,
		// submits and returns the screen after Valider.
		tap(anApp, "drawer:", "Inscription");
		anApp.enter("login", aLogin);
		anApp.enter("password", aPassword);
		anApp.enter("firstname", "Ann");
		anApp.enter("lastname", "Onyme");
		return anApp.tap("Valider");
	}

	@Test
	void pageMenusOpenEveryUnloggedTransitionAndBackReturns() throws Exception
	{
		FlutterDriver anApp = start();
		String[][] aTransitions = {
			{"app bar:", "Connexion", "checkbox [ ] Keep connected"},
			{"", "Accueil", HOME},
			{"drawer:", "Inscription", "field lastname"},
			{"drawer:", "Mot de passe oublié", "field Login"},
			{"drawer:", "Mentions légales", "Taldevia Demo"},
			{"bottom bar:", "Accueil", HOME},
			{"bottom bar:", "Mentions légales", "Taldevia Demo"}};
		for (String[] aTransition : aTransitions)
		{
			// Each transition starts from home: the page must show its label as a whole body line
			// plus the marker text, and back must return home before the next one.
			String aScreen = tap(anApp, aTransition[0], aTransition[1]);
			// The leading newline lets the label match when it is the body's first line.
			assertTrue(("\n" + body(aScreen)).contains("\n" + aTransition[1] + "\n"), aTransition[1] + "\n" + aScreen);
			assertTrue(body(aScreen).contains(aTransition[2]), aTransition[1] + "\n" + aScreen);

			aScreen = anApp.back();
			assertTrue(aScreen.contains(HOME), aTransition[1] + "\n" + aScreen);
		}
	}

	@Test
	void legalNoticeShowsTheCompanyLabels() throws Exception
	{
		Properties aLabels = new Properties();
		// Loading through a UTF-8 Reader keeps accented labels intact, unlike Properties.load on a
		// stream, which reads ISO-8859-1.
		aLabels.load(new InputStreamReader(getClass().getClassLoader().getResourceAsStream("assets/label/default/label_fr.properties"), StandardCharsets.UTF_8));
		FlutterDriver anApp = start();

		String aScreen = body(tap(anApp, "drawer:", "Mentions légales"));
		for (String aKey : new String[] {"name", "siren", "address", "postalcode", "city", "country", "url", "email"})
		{
			assertTrue(aScreen.contains("\n" + aLabels.getProperty("company." + aKey) + "\n"), aKey + "\n" + aScreen);
		}
		// No raw "company." key may be shown, so every label on the page was resolved.
		assertFalse(aScreen.contains("company."), aScreen);

		assertTrue(anApp.tap("Retour").contains(HOME));
	}

	@Test
	void passwordResetSetsANewPasswordToLogInWith() throws Exception
	{
		FlutterDriver anApp = start();
		tap(anApp, "drawer:", "Mot de passe oublié");
		anApp.enter("Login", "user@test.com");

		// The new password is visible only in what is printed while the tap runs.
		String aPrinted = printed(() -> anApp.tap("Valider"));
		assertTrue(anApp.screen().contains("Un nouveau mot de passe vous a été envoyé."), anApp.screen());
		// The first run of non-space characters after that prefix is taken as the new password.
		Matcher aPassword = Pattern.compile("New password for user@test.com: (\\S+)").matcher(aPrinted);
		assertTrue(aPassword.find(), aPrinted);
		// Back returns to the reset form with the login still filled in.
		assertTrue(anApp.back().contains("] field Login = user@test.com"));

		// The old password no longer works and the printed one does.
		assertTrue(login("user@test.com", "user@test.com").screen().contains("Identifiant ou mot de passe incorrect."));
		assertTrue(login("user@test.com", aPassword.group(1)).screen().contains("Tableau de bord"));
	}

	@Test
	void passwordResetOfAnEmptyOrUnknownEmailClaimsNoSuccess() throws Exception
	{
		FlutterDriver anApp = start();
		tap(anApp, "drawer:", "Mot de passe oublié");

		for (String aLogin : new String[] {"", "nobody@test.com"})
		{
			anApp.enter("Login", aLogin);
			String aPrinted = printed(() -> anApp.tap("Valider"));
			// Neither the empty nor the unknown login prints a new password or shows the success
			// page.
			assertFalse(aPrinted.contains("New password"), aPrinted);
			String aScreen = anApp.screen();
			assertFalse(aScreen.contains("Succès"), aScreen);
			// trim drops the trailing space in the empty case, giving "] field Login =", which
			// matches a field shown with no value.
			assertTrue(aScreen.contains(("] field Login = " + aLogin).trim()), aScreen);
		}
	}

	@Test
	void registrationAddsAUserWhoCanLogIn() throws Exception
	{
		FlutterDriver anApp = start();
		String aScreen = body(tap(anApp, "drawer:", "Inscription"));
		// Each of the four inputs must be on the form, and no role field.
		for (String aField : new String[] {"login", "password", "firstname", "lastname"})
		{
			assertTrue(aScreen.contains("] field " + aField + " ="), aField + "\n" + aScreen);
		}
		assertFalse(aScreen.contains("role"), aScreen);

		assertTrue(register(anApp, "new@test.com", "new-password").contains("Votre inscription est enregistrée."));
		// one submit, one screen: back returns to the form
		assertTrue(anApp.back().contains("] field login = new@test.com"));

		// Exactly one user with that login exists on the server after the submit.
		assertEquals(1, usersWithLogin("new@test.com"));
		assertTrue(login("new@test.com", "new-password").screen().contains("Tableau de bord"));
	}

	@Test
	void registrationOfAnExistingLoginOrWithAnEmptyFieldIsRefused() throws Exception
	{
		FlutterDriver anApp = start();

		// Registering an existing login keeps the form on screen and adds no second user.
		String aScreen = register(anApp, "user@test.com", "other");
		assertFalse(aScreen.contains("Succès"), aScreen);
		assertTrue(aScreen.contains("] field login = user@test.com"), aScreen);
		assertEquals(1, usersWithLogin("user@test.com"));

		// An empty password is refused, and no user with that login is created.
		aScreen = register(anApp, "empty@test.com", "");
		assertFalse(aScreen.contains("Succès"), aScreen);
		assertTrue(aScreen.contains("] field login = empty@test.com"), aScreen);
		assertEquals(0, usersWithLogin("empty@test.com"));
	}

	@Test
	void successMessageShowsTheMessageOfItsSourceAndLeadsHome() throws Exception
	{
		FlutterDriver anApp = start();

		String aScreen = body(register(anApp, "success@test.com", "pw"));
		// The body shows the form name, a ">" line and the success title above the message.
		assertTrue(aScreen.contains("Inscription\n>\nSuccès\nVotre inscription est enregistrée.\n"), aScreen);

		// The Accueil button is taken from the body part, not from the bottom bar.
		assertTrue(tap(anApp, "", "Accueil").contains(HOME));
	}
}
