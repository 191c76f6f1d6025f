/*
 * Drives the account views through the text screen: the display of the logged user's record,
 * editing it, changing the password, which menu entries each role sees, reloading model and
 * workflow, and the back, cancel and breadcrumb moves. Tests that change a user first register one
 * of their own with newUser, so the seeded users other tests log in as stay as they were. Screens
 * are read as text: body drops the bars, and appBar keeps what precedes the first numbered item.
 */
package com.taldevia.applicationuiflutter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

import com.taldevia.applicationmodel.model.Model;
import com.taldevia.applicationui.data.rest.client.RestClient;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.applicationworkflow.Workflow;
import com.taldevia.flutter.host.FlutterDriver;
import com.taldevia.lang.rest.Promise;

class AccountTest extends AppTest
{
	/**
	 * The home text shown once logged out.
	 */
	static final String HOME = "Welcome on the Library generated application.";

	// A plain user of its own for a test that changes it, registered on the server stand-in
	static void newUser(String aLogin, String aPassword) throws Exception
	{
		// Promise.await blocks until the server answers, so the user exists before the test logs
		// in.
		Promise.await(new RestClient("http://localhost:8080/api").registerUser(new JSONObject()
				.put("login", aLogin).put("password", aPassword).put("firstname", "First").put("lastname", "Last")));
	}

	static String appBar(String aScreen)
	{
		// Keeps the screen up to and including the newline before the first line starting with [,
		// so Title\nX\n[1] button gives Title\nX\n; with no such line, indexOf gives -1 and the
		// result is empty.
		return aScreen.substring(0, aScreen.indexOf("\n[") + 1);
	}

	@Test
	void myAccountShowsTheLoggedUsersFields() throws Exception
	{
		String aScreen = body(login("user@test.com", "user@test.com").tap("Mon compte"));
		// The seeded plain user has id 2; each field title is followed by its value on the next
		// line.
		assertTrue(aScreen.contains("\nMon compte\nid\n2\nlogin\nuser@test.com\n"), aScreen);
		assertTrue(aScreen.contains("\nfirstname\nPlain\nlastname\nUser\nrole\nUSER\n"), aScreen);
	}

	@Test
	void editMyAccountSavesItOnTheServerAndInTheSession() throws Exception
	{
		newUser("edit@test.com", "edit");
		FlutterDriver anApp = login("edit@test.com", "edit");
		anApp.tap("Mon compte");
		anApp.tap("Modifier mon compte");

		anApp.enter("lastname", "Changed");
		String aScreen = body(anApp.tap("Enregistrer"));
		assertTrue(aScreen.contains("\nMon compte\nid\n"), aScreen);
		assertTrue(aScreen.contains("\nlastname\nChanged\n"), aScreen);
		// The session user holds the saved value, read from the session's JSON data.
		assertEquals("Changed", FlutterSession.getSession().getUser().getData().getJSON().getString("lastname"));
		// one submit, one screen: back returns to the form
		assertTrue(anApp.back().contains("] field lastname = Changed"));

		// as the server holds it
		aScreen = body(login("edit@test.com", "edit").tap("Mon compte"));
		// A fresh app and login read the value back from the server rather than from the earlier
		// session.
		assertTrue(aScreen.contains("\nlastname\nChanged\n"), aScreen);
	}

	@Test
	void modifyMyPasswordLogsInWithTheNewOneOnly() throws Exception
	{
		newUser("password@test.com", "old");
		FlutterDriver anApp = login("password@test.com", "old");
		anApp.tap("Modifier mon mot de passe");

		anApp.enter("password", "new");
		// Saving the password lands on the dashboard, and back returns to the password field.
		assertTrue(body(anApp.tap("Enregistrer")).contains("\nTableau de bord\n"));
		assertTrue(anApp.back().contains("] field password ="));
		assertTrue(anApp.tap("Logout").contains(HOME));

		// The old password now fails with the login failure text, and only the new one reaches the
		// dashboard.
		assertTrue(login("password@test.com", "old").screen().contains("Identifiant ou mot de passe incorrect."));
		assertTrue(login("password@test.com", "new").screen().contains("Tableau de bord"));
	}

	@Test
	void accountEditAndPasswordModifyAreForPlainUsersAndReloadsForTheAdmin() throws Exception
	{
		FlutterDriver anApp = loginAsAdmin();
		String aScreen = anApp.screen() + anApp.tap("Mon compte");
		// Across the admin's dashboard and account screen, neither account edit nor password
		// change is offered.
		assertFalse(aScreen.contains("Modifier mon compte") || aScreen.contains("Modifier mon mot de passe"), aScreen);

		anApp = login("user@test.com", "user@test.com");
		aScreen = anApp.screen() + anApp.tap("Mon compte");
		assertTrue(aScreen.contains(") Modifier mon compte\n") && aScreen.contains(") Modifier mon mot de passe\n"), aScreen);
		// The plain user sees both entries as numbered items and no Reload entries.
		assertFalse(aScreen.contains("Reload"), aScreen);
	}

	@Test
	void reloadModelAndWorkflowReadThemAgainAndReturnToTheDashboard() throws Exception
	{
		FlutterDriver anApp = loginAsAdmin();
		Model aModel = Model.getInstance();
		Workflow aWorkflow = Workflow.getInstance();

		anApp.tap("Livres");
		String aScreen = anApp.tap("Reload model");
		assertTrue(body(aScreen).contains("\nTableau de bord\n[7] button (icon: lens) Livres\n"), aScreen);
		// The reload replaces the model singleton with a new instance and lands on the dashboard,
		// whatever list was open.
		assertNotSame(aModel, Model.getInstance());

		anApp.tap("Auteurs");
		aScreen = anApp.tap("Reload workflow");
		assertTrue(body(aScreen).contains("\nTableau de bord\n[7] button (icon: lens) Livres\n"), aScreen);
		assertNotSame(aWorkflow, Workflow.getInstance());
		// After the workflow reload, the app bar still offers Reload model to the admin.
		assertTrue(appBar(aScreen).contains("Reload model"), aScreen);
	}

	@Test
	void backCancelAndTheBreadcrumbFollowTheViewsWalkedThrough() throws Exception
	{
		FlutterDriver anApp = loginAsAdmin();
		anApp.tap("Livres");

		String aScreen = body(anApp.tap("Les Misérables"));
		// Breadcrumb steps are separated by a > line, one step for each view walked through.
		assertTrue(aScreen.contains("\nLivres\n>\nVoir livre\nid\n1\n"), aScreen);
		aScreen = body(anApp.tap("Modifier"));
		assertTrue(aScreen.contains("\nLivres\n>\nVoir livre\n>\nModifier livre\nid\n1\n"), aScreen);

		// Annuler on the edit form steps back to the display of the same book.
		aScreen = body(anApp.tap("Annuler"));
		assertTrue(aScreen.contains("\nLivres\n>\nVoir livre\nid\n1\n"), aScreen);
		aScreen = body(anApp.tap("Retour"));
		assertTrue(aScreen.contains("\nLivres\n[7] button (icon: add_circle) Créer\n"), aScreen);
		// Retour pushes the list as a navigation of its own, so the system back returns from the
		// list to the display.
		aScreen = body(anApp.back());
		assertTrue(aScreen.contains("\nLivres\n>\nVoir livre\nid\n1\n"), aScreen);
	}
}
