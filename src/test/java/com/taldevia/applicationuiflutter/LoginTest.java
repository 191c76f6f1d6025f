/*
 * Checks login, logout and the keep-connected option of the running app. Before each test
 * usePrivatePreferences is called so no remembered user carries over; tests then start the app,
 * log in through the form and read the rendered screen, checking the app bar, the body and the
 * session state. The keep-connected tests start the app a second time to see whether the login was
 * remembered.
 */
package com.taldevia.applicationuiflutter;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.flutter.host.FlutterDriver;

class LoginTest extends AppTest
{
	static final String HOME = "Welcome on the Library generated application.";

	// Each test starts with no remembered user
	@BeforeEach
	void forgetTheUser() throws Exception
	{
		usePrivatePreferences();
	}

	static String appBar(String aScreen)
	{
		// Keeps the text up to and including the newline before the first unindented line starting
		// with "[", which holds the app bar lines; indented items do not end it. With no such line
		// indexOf gives -1 and the result is empty.
		return aScreen.substring(0, aScreen.indexOf("\n[") + 1);
	}

	static FlutterDriver loginKeepingConnected(String aLogin, String aPassword) throws Exception
	{
		FlutterDriver anApp = start();
		anApp.tap("Connexion");
		anApp.enter("Login", aLogin);
		anApp.enter("Password", aPassword);
		// Tapping the checkbox returns the new screen, checked here to be ticked before
		// submitting.
		assertTrue(anApp.tap("Keep connected").contains("checkbox [x] Keep connected"));
		anApp.tap("Valider");
		return anApp;
	}

	@Test
	void logInOpensTheDashboardWithLogoutAndTheAdminReloads() throws Exception
	{
		String aScreen = loginAsAdmin().screen();
		// The books button must be item 7 with the lens icon, directly after the dashboard title
		// line.
		assertTrue(body(aScreen).contains("\nTableau de bord\n[7] button (icon: lens) Livres\n"), aScreen);
		for (String aButton : new String[] {"Logout", "Reload model", "Reload workflow"})
		{
			// Each admin button must end a line of the app bar, right after its icon's closing
			// parenthesis.
			assertTrue(appBar(aScreen).contains(") " + aButton + "\n"), aButton + "\n" + aScreen);
		}
		assertFalse(aScreen.contains("Connexion"), aScreen);
	}

	@Test
	void aWrongOrEmptyLoginOrPasswordShowsTheFailureMessageAndLogsNobodyIn() throws Exception
	{
		// A wrong password, an empty login and an empty password must each fail the same way.
		String[][] aCases = {{"test@test.com", "wrong"}, {"", "test@test.com"}, {"test@test.com", ""}};
		for (String[] aCase : aCases)
		{
			FlutterDriver anApp = login(aCase[0], aCase[1]);
			String aScreen = anApp.screen();
			assertTrue(body(aScreen).contains("Connexion\n>\nÉchec\nIdentifiant ou mot de passe incorrect.\n"), aScreen);
			assertTrue(appBar(aScreen).contains("Connexion") && !aScreen.contains("Logout"), aScreen);
			// The shared session object must stay logged out after each failure.
			assertFalse(FlutterSession.getSession().isLogged());

			// one submit, one screen: back returns to the login form
			assertTrue(anApp.back().contains("] field Password ="));
			assertTrue(anApp.tap("Accueil").contains(HOME));
		}
	}

	@Test
	void logOutReturnsHomeAndClosesTheLoggedViews() throws Exception
	{
		FlutterDriver anApp = loginAsAdmin();

		String aScreen = anApp.tap("Logout");
		assertTrue(aScreen.contains(HOME), aScreen);
		assertTrue(appBar(aScreen).contains("Connexion") && !aScreen.contains("Logout") && !aScreen.contains("Livres"), aScreen);

		// the dashboard left behind no longer opens a list, nor itself
		assertTrue(anApp.back().contains("Tableau de bord"));
		// Tapping Livres on that stale dashboard leads home instead of to the list.
		assertTrue(anApp.tap("Livres").contains(HOME));
		anApp.back();
		aScreen = anApp.tap("Tableau de bord");
		assertTrue(aScreen.contains(HOME) && !aScreen.contains("Logout"), aScreen);
	}

	@Test
	void keepConnectedLogsTheUserInAtTheNextStart() throws Exception
	{
		loginKeepingConnected("user@test.com", "user@test.com");

		FlutterDriver anApp = start();
		String aScreen = anApp.tap("Connexion");
		// At the new start Connexion leads straight to the dashboard, with no password field.
		assertTrue(body(aScreen).contains("\nTableau de bord\n"), aScreen);
		assertTrue(aScreen.contains("Logout") && !aScreen.contains("field Password"), aScreen);
		anApp.tap("Logout");
	}

	@Test
	void logOutOrALoginWithoutKeepConnectedAsksAgainAtTheNextStart() throws Exception
	{
		// Logging out forgets a kept user, so the next start shows the login form again.
		loginKeepingConnected("user@test.com", "user@test.com").tap("Logout");
		assertTrue(start().tap("Connexion").contains("] field Password ="));

		// A login without keep connected is not remembered either.
		login("user@test.com", "user@test.com");
		assertTrue(start().tap("Connexion").contains("] field Password ="));

		FlutterDriver anApp = start();
		anApp.tap("Connexion");
		anApp.tap("Keep connected");
		// Two taps leave the checkbox unticked, and the login made with it unticked is not
		// remembered.
		assertTrue(anApp.tap("Keep connected").contains("checkbox [ ] Keep connected"));
		anApp.enter("Login", "user@test.com");
		anApp.enter("Password", "user@test.com");
		anApp.tap("Valider");
		assertTrue(start().tap("Connexion").contains("] field Password ="));
	}
}
