/*
 * Checks the dashboard and the entity lists of the running app by reading its rendered screen as
 * text. Tests log in through the driver, tap buttons by label or by an item number found in that
 * text, and compare the list rows with expected values; some prepare or clean up server data first
 * through a REST client logged in as the admin, awaiting each call. The row parser and the item
 * lookup here are shared with the list editor tests.
 */
package com.taldevia.applicationuiflutter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

import com.taldevia.applicationui.data.rest.client.RestClient;
import com.taldevia.flutter.host.FlutterDriver;
import com.taldevia.lang.rest.Promise;

// Issue 8: the dashboard and the entity lists
class ListTest extends AppTest
{
	// The server stand-in, as the admin
	static RestClient server() throws Exception
	{
		// Each call builds and logs in a new client; awaiting the login before returning lets
		// callers send requests right away.
		RestClient aServer = new RestClient("http://localhost:8080/api");
		Promise.await(aServer.login("test@test.com", "test@test.com", null));
		return aServer;
	}

	/**
	 * The books in the order the books list shows them with no filter or sort; ListEditorsTest
	 * copies it into a list.
	 */
	static final String[] BOOKS = {"Les Misérables", "L'Étranger", "Le Mythe de Sisyphe", "Une saison en enfer"};

	// The number of the first item with that text on the screen after the line that holds anAfter
	static int item(String aScreen, String anAfter, String aText)
	{
		// indexOf finds the first occurrence of anAfter and the lookup runs on the text from
		// there, so items above it are not seen; if anAfter is missing, indexOf gives -1 and
		// substring throws StringIndexOutOfBoundsException.
		return item(aScreen.substring(aScreen.indexOf(anAfter)), aText);
	}

	// The item titles of the list, in their order on the screen
	static List<String> rows(String aScreen)
	{
		// Only whole lines of the form "[n] item title" count, so indented lines and other widgets
		// are skipped; "[12] item L'Étranger" gives "L'Étranger", and a screen with no rows gives
		// an empty list.
		return Arrays.stream(aScreen.split("\n")).filter(aLine -> aLine.matches("\\[\\d+\\] item .*")).map(aLine -> aLine.replaceFirst("\\[\\d+\\] item ", "")).toList();
	}

	@Test
	void theDashboardShowsOneButtonPerRootEntityTheUserMaySee() throws Exception
	{
		String aScreen = body(loginAsAdmin().screen());
		assertTrue(aScreen.contains("Tableau de bord"), aScreen);
		for (String anEntity : new String[] {"Livres", "Auteurs", "Journal"})
		{
			// Each entity must be the label of a button with some icon, ending its line.
			assertTrue(aScreen.matches("(?s).*\\] button \\(icon: \\w+\\) " + anEntity + "\n.*"), anEntity + "\n" + aScreen);
		}
		// Publishers have no dashboard button even for the admin; they are reached from the books
		// list instead.
		assertFalse(aScreen.contains("Éditeurs"), aScreen);

		// The plain user sees the books and authors buttons but no audit log anywhere on the
		// screen.
		aScreen = login("user@test.com", "user@test.com").screen();
		assertTrue(body(aScreen).contains("Livres") && body(aScreen).contains("Auteurs"), aScreen);
		assertFalse(aScreen.contains("Journal"), aScreen);
	}

	@Test
	void theListShowsOneItemPerRowWithItsButtons() throws Exception
	{
		String aScreen = login("user@test.com", "user@test.com").tap("Auteurs");
		assertEquals(List.of("Victor Hugo", "Albert Camus", "Arthur Rimbaud"), rows(aScreen), aScreen);
		assertTrue(aScreen.contains("Display as grid"), aScreen);
		// The text between two consecutive item lines holds the buttons of the first of them, so
		// these checks apply to that one row.
		String anItem = aScreen.substring(aScreen.indexOf("item Albert Camus"), aScreen.indexOf("item Arthur Rimbaud"));
		assertTrue(anItem.contains("Voir") && anItem.contains("Modifier") && anItem.contains("Supprimer"), aScreen);
	}

	@Test
	void aListWithoutRowsShowsNoData() throws Exception
	{
		// Rows 1 and 2 of the audit log are deleted on the server before the list is opened,
		// leaving it empty.
		Promise.await(server().deleteSelected("auditlog", List.of(1, 2)));
		String aScreen = loginAsAdmin().tap("Journal");
		assertTrue(aScreen.contains("Aucune donnée"), aScreen);
		assertEquals(List.of(), rows(aScreen), aScreen);
	}

	@Test
	void theGridShowsTheRowsOfTheGridEntity() throws Exception
	{
		String aScreen = loginAsAdmin().tap("Livres");
		assertEquals(List.of(BOOKS), rows(aScreen), aScreen);
		// The books list opens as a grid, so its switch offers the list form.
		assertTrue(aScreen.contains("Display as list") && !aScreen.contains("Display as grid"), aScreen);
	}

	@Test
	void switchOpensTheSameRowsInTheOtherForm() throws Exception
	{
		FlutterDriver anApp = loginAsAdmin();
		anApp.tap("Livres");
		String aScreen = anApp.tap("Display as list");
		assertTrue(aScreen.contains("Display as grid") && !aScreen.contains("Display as list"), aScreen);
		assertEquals(List.of(BOOKS), rows(aScreen), aScreen);

		// The same switch is also reached through the Affichage menu, whose grid entry is found by
		// its icon and label.
		aScreen = anApp.tap("Affichage");
		aScreen = anApp.tap(item(aScreen, "(icon: grid_view) Display as grid"));
		assertTrue(aScreen.contains("Display as list") && !aScreen.contains("Display as grid"), aScreen);
		assertEquals(List.of(BOOKS), rows(aScreen), aScreen);
	}

	@Test
	void anItemOpensItsDisplayWhoseButtonsEditAndDeleteThatRow() throws Exception
	{
		FlutterDriver anApp = loginAsAdmin();
		anApp.tap("Auteurs");
		String aScreen = anApp.tap("Albert Camus");
		assertTrue(aScreen.contains("Voir auteur") && aScreen.contains("albert.camus@example.com"), aScreen);

		// Modifier and Supprimer on the display page open the edit and delete pages of the same
		// author; back returns to the display each time.
		aScreen = anApp.tap("Modifier");
		assertTrue(aScreen.contains("Modifier auteur") && aScreen.contains("field name = Albert Camus"), aScreen);
		anApp.back();
		aScreen = anApp.tap("Supprimer");
		assertTrue(aScreen.contains("Supprimer auteur") && aScreen.contains("albert.camus@example.com"), aScreen);
		anApp.back();
		// The third back leaves the display for the list, whose screen is needed to find the row
		// buttons.
		aScreen = anApp.back();

		// The first Modifier after that row's item line is the row's own button, since each row's
		// buttons follow its item line.
		aScreen = anApp.tap(item(aScreen, "item Arthur Rimbaud", "Modifier"));
		assertTrue(aScreen.contains("Modifier auteur") && aScreen.contains("field name = Arthur Rimbaud"), aScreen);
		aScreen = anApp.back();
		aScreen = anApp.tap(item(aScreen, "item Victor Hugo", "Supprimer"));
		assertTrue(aScreen.contains("Supprimer auteur") && aScreen.contains("victor.hugo@example.com"), aScreen);
	}

	@Test
	void reloadShowsARowAddedOnTheServer() throws Exception
	{
		FlutterDriver anApp = loginAsAdmin();
		anApp.tap("Auteurs");
		RestClient aServer = server();
		// The author is added on the server directly, so the list shows it only after Reload.
		JSONObject aRow = Promise.await(aServer.add("author", new JSONObject().put("name", "Émile Zola")));
		try
		{
			String aScreen = anApp.tap("Reload");
			assertEquals(List.of("Victor Hugo", "Albert Camus", "Arthur Rimbaud", "Émile Zola"), rows(aScreen), aScreen);
		}
		finally
		{
			// Deleted by the id the server returned, in finally, so the added row is removed even
			// when the assertion fails.
			Promise.await(aServer.delete("author", aRow.getInt("id")));
		}
	}

	@Test
	void aForeignButtonOpensTheListOfTheForeignEntity() throws Exception
	{
		FlutterDriver anApp = loginAsAdmin();
		anApp.tap("Livres");
		// Éditeurs is a button of the books list and opens the publisher list.
		String aScreen = anApp.tap("Éditeurs");
		assertTrue(body(aScreen).contains("\nÉditeurs\n"), aScreen);
		assertEquals(List.of("Gallimard", "Penguin"), rows(aScreen), aScreen);
		anApp.back();
		aScreen = anApp.tap("Statuts");
		assertEquals(List.of("In stock", "Out of print"), rows(aScreen), aScreen);
	}

	@Test
	void theChildLinkOpensTheListOfThatEntitysChildrenOnly() throws Exception
	{
		FlutterDriver anApp = loginAsAdmin();
		anApp.tap("Livres");
		anApp.tap("Les Misérables");
		// The child link label holds the count of child rows, and the list it opens holds only
		// that book's reviews.
		String aScreen = anApp.tap("2 review(s)");
		assertTrue(aScreen.contains("Critiques du livre"), aScreen);
		assertEquals(List.of("A monument of French literature.", "Long, but worth every page."), rows(aScreen), aScreen);

		anApp.back();
		anApp.back();
		// Two backs lead to the books list; the dashboard link is then used to reach the authors.
		anApp.tap("Tableau de bord");
		anApp.tap("Auteurs");
		anApp.tap("Albert Camus");
		aScreen = anApp.tap("2 book(s)");
		assertEquals(List.of("L'Étranger", "Le Mythe de Sisyphe"), rows(aScreen), aScreen);
	}
}
