/*
 * Drives the book create, display, edit and delete forms as the admin through the text screen,
 * then checks what the server holds. Screens are acted on by item number, found with item, or by
 * visible text. Server rows are read through a separate RestClient logged in as admin, so each
 * check sees the server and not the app's session.
 */
package com.taldevia.applicationuiflutter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

import com.taldevia.applicationui.data.rest.client.RestClient;
import com.taldevia.flutter.host.FlutterDriver;
import com.taldevia.lang.rest.Promise;

// The entity forms on the books of the seed: each test works on its own rows.
// Les Misérables: display; L'Étranger: edit; Le Mythe de Sisyphe: children, cancel, bad input; Une saison en enfer: delete.
class EntityFormsTest extends AppTest
{
	/**
	 * Checked both in the form field, where it must show in full, and in the saved row, where it
	 * must come back unchanged.
	 */
	private static final String LONG_SUMMARY = "A pilot meets a little prince who fell from a small asteroid.";

	static FlutterDriver bookList() throws Exception
	{
		// Every test starts a new app and login, so no screen history carries over between tests.
		FlutterDriver anApp = loginAsAdmin();
		anApp.tap("Livres");
		return anApp;
	}

	// Taps one of the buttons that follow a book in the list: Voir, Modifier or Supprimer
	static String open(FlutterDriver anApp, String aTitle, String anAction)
	{
		// In the list, the Voir, Modifier and Supprimer buttons are the three items right after a
		// book's item, so an item at 12 gives 13, 14 and 15; any other action taps the third.
		int anItem = item(anApp.screen(), "item " + aTitle);
		return anApp.tap(anItem + (anAction.equals("Voir") ? 1 : anAction.equals("Modifier") ? 2 : 3));
	}

	// The server seen by an admin of its own
	static RestClient server() throws Exception
	{
		// Each call makes and logs in a new client, independent of the app being driven.
		RestClient aServer = new RestClient("test");
		Promise.await(aServer.login("test@test.com", "test@test.com", null));
		return aServer;
	}

	// The book row the server holds, or null
	static JSONObject book(String aTitle) throws Exception
	{
		// Fetches every book and returns the first whose title equals the given one; with no match
		// the result is null.
		JSONArray aRows = Promise.await(server().getAll("book"));
		for (int i = 0; i < aRows.length(); i++)
		{
			if (aTitle.equals(aRows.getJSONObject(i).optString("title")))
			{
				return aRows.getJSONObject(i);
			}
		}
		return null;
	}

	// The text that follows a line of the screen (a field title and its value)
	static String after(String aScreen, String aLine)
	{
		String[] someLines = aScreen.split("\n");
		// The loop stops before the last line, so a matching line must have one after it; no match
		// throws with the whole screen in the message.
		for (int i = 0; i < someLines.length - 1; i++)
		{
			if (someLines[i].equals(aLine))
			{
				return someLines[i + 1];
			}
		}
		throw new IllegalArgumentException("No line " + aLine + " on\n" + aScreen);
	}

	@Test
	void createABook() throws Exception
	{
		FlutterDriver anApp = bookList();
		String aScreen = anApp.tap("Créer");
		assertTrue(aScreen.contains("Nouveau livre"), aScreen);
		anApp.enter("title", "Le Petit Prince");
		anApp.enter("summary", LONG_SUMMARY);
		anApp.enter("pages", "96");
		anApp.enter("price", "12.5");
		anApp.enter("isbn", "9781234567");
		// Tapping the checkbox title toggles it, and the returned screen shows it ticked.
		assertTrue(anApp.tap("available").contains("checkbox [x] available"));
		anApp.pick("cover", "RED");
		// Each lookup finds the first button still labelled Select date or Select time, since a
		// set button shows its value instead; the first pair thus fills published and readingtime,
		// the second the date and time of creationDate.
		anApp.date(item(anApp.screen(), "Select date"), "2020-05-17");
		anApp.time(item(anApp.screen(), "Select time"), "08:45");
		anApp.date(item(anApp.screen(), "Select date"), "2021-06-18");
		aScreen = anApp.time(item(anApp.screen(), "Select time"), "10:20");
		// The first date sits right above the readingtime title, which shows it went to published.
		assertTrue(aScreen.contains("button 2020-05-17\nreadingtime\n") && aScreen.contains("button 2021-06-18\n") && aScreen.contains("button 10:20\n"), aScreen);
		anApp.enter("month", "2020-05");
		anApp.enter("year", "2020");
		anApp.enter("duration", "01:02:03");
		anApp.enter("contact", "saint-ex@example.com");
		anApp.enter("website", "https://example.com/prince");
		anApp.enter("secret", "b612");
		anApp.pick("genre", "ESSAY");
		anApp.pick("publisher", "Penguin");
		aScreen = anApp.pick("status", "Out of print");
		assertTrue(aScreen.contains("field summary = " + LONG_SUMMARY + "\n"), aScreen);
		// At least one field on the form shows this text instead of an editor.
		assertTrue(aScreen.contains("Not yet Implemented"), aScreen);

		aScreen = anApp.tap("Valider");
		assertTrue(aScreen.contains("item Le Petit Prince"), aScreen);
		// Back returns to the form, so the submit pushed exactly one screen.
		assertTrue(anApp.back().contains("Nouveau livre"), "one submit, one screen");

		JSONObject aRow = book("Le Petit Prince");
		assertNotNull(aRow);
		assertEquals(LONG_SUMMARY, aRow.getString("summary"));
		assertEquals(96, aRow.getInt("pages"));
		assertEquals(12.5, aRow.getDouble("price"));
		assertEquals(9781234567L, aRow.getLong("isbn"));
		assertTrue(aRow.getBoolean("available"));
		assertEquals("RED", aRow.getString("cover"));
		assertEquals("2020-05-17", aRow.getString("published"));
		assertEquals("08:45", aRow.getString("readingtime"));
		// The separate date and time of creationDate are saved as one value, the date, a space,
		// then the time.
		assertEquals("2021-06-18 10:20", aRow.getString("creationDate"));
		assertEquals("2020-05", aRow.getString("month"));
		assertEquals("2020", aRow.getString("year"));
		assertEquals("01:02:03", aRow.getString("duration"));
		assertEquals("saint-ex@example.com", aRow.getString("contact"));
		assertEquals("https://example.com/prince", aRow.getString("website"));
		assertEquals("b612", aRow.getString("secret"));
		assertEquals("ESSAY", aRow.getString("genre"));
		// Publisher and status are saved as the chosen row's id, not as the label picked on
		// screen.
		assertEquals(2, aRow.getInt("publisher"));
		assertEquals(2, aRow.getInt("status"));
	}

	@Test
	void createAChildOfABook() throws Exception
	{
		FlutterDriver anApp = bookList();
		open(anApp, "Le Mythe de Sisyphe", "Voir");
		String aScreen = anApp.tap("Nouvelle critique");
		// The new review opens with its parent book already filled in.
		assertTrue(aScreen.contains("Nouvelle critique\n") && aScreen.contains("book\nLe Mythe de Sisyphe\n"), aScreen);
		anApp.enter("comment", "Absurdly good.");
		anApp.enter("rating", "4");
		aScreen = anApp.tap("Valider");
		// Saving returns to the book display, whose review link now counts one.
		assertTrue(aScreen.contains("Voir livre") && aScreen.contains("link 1 review(s)"), aScreen);

		aScreen = anApp.tap("1 review(s)");
		// The link opens the book's review list, which shows the new comment as an item.
		assertTrue(aScreen.contains("Critiques du livre") && aScreen.contains("item Absurdly good."), aScreen);

		// Back returns to the book display, where a note is created next.
		anApp.back();
		anApp.tap("Nouvelle note");
		anApp.enter("text", "A note on the absurd.");
		aScreen = anApp.tap("Valider");
		// After the save, the note's text is on the line that follows the note title.
		assertEquals("A note on the absurd.", after(body(aScreen), "note"), aScreen);
	}

	@Test
	void displayABook() throws Exception
	{
		FlutterDriver anApp = bookList();
		String aScreen = body(open(anApp, "Les Misérables", "Voir"));
		assertTrue(aScreen.contains("Voir livre"), aScreen);
		String[][] someValues = {
			{"title", "Les Misérables"}, {"summary", "Jean Valjean, a former convict, seeks redemption."}, {"pages", "1463"},
			{"price", "24.9"}, {"isbn", "9782070409228"}, {"available", "image images/true"}, {"cover", "BLUE"},
			{"published", "1862-04-03"}, {"readingtime", "20:30"}, {"creationDate", "2024-01-15 09:30"}, {"month", "1862-04"},
			{"year", "1862"}, {"duration", "12:40:00"}, {"contact", "contact@gallimard.example.com"}, {"genre", "NOVEL"},
			{"author", "Victor Hugo"}, {"publisher", "Gallimard"}, {"status", "In stock"}, {"note", "First edition in ten volumes."},
			{"reviews", "[" + item(aScreen, "2 review(s)") + "] link 2 review(s)"}};
		for (String[] aValue : someValues)
		{
			// Each field's value is the line right after its title; the field name is the
			// assertion message, so a failure names the field.
			assertEquals(aValue[1], after(aScreen, aValue[0]), aValue[0]);
		}
		// The image shows its type, its size and a 50x50 thumbnail; details opens it at 300x300.
		assertTrue(aScreen.contains("image\nPNG\n73 B\nimage 73 bytes 50x50\n"), aScreen);

		aScreen = anApp.tap("details");
		assertTrue(aScreen.contains("Fichier livre\nPNG\nimage 73 bytes 300x300\n"), aScreen);
	}

	@Test
	void editABook() throws Exception
	{
		FlutterDriver anApp = bookList();
		open(anApp, "L'Étranger", "Voir");
		String aScreen = anApp.tap("Modifier");
		// Values are matched after ] so each belongs to a numbered item; dates and times appear as
		// buttons labelled with their current value.
		for (String aValue : new String[] {"field title = L'Étranger", "field summary = Meursault, a detached clerk in Algiers.",
			"field pages = 186", "field price = 8.5", "field isbn = 9782070360024", "checkbox [x] available",
			"dropdown cover = YELLOW", "button 1942-05-19", "button 03:15", "button 2024-02-20", "button 14:00",
			"field month = 1942-05", "field year = 1942", "field duration = 03:15:00", "field website = https://example.com/etranger",
			"dropdown genre = NOVEL", "dropdown publisher = Gallimard", "dropdown status = In stock"})
		{
			assertTrue(aScreen.contains("] " + aValue), aValue + "\n" + aScreen);
		}

		anApp.enter("title", "L'Étranger (poche)");
		anApp.enter("summary", "Meursault, a detached clerk in Algiers, kills a man on a beach.");
		anApp.enter("pages", "200");
		assertTrue(anApp.tap("available").contains("checkbox [ ] available"));
		anApp.pick("cover", "RED");
		// The date and time buttons are found by their current labels: the first by the published
		// date, the second by the creationDate time, which differs from the readingtime time.
		anApp.date(item(anApp.screen(), "button 1942-05-19"), "1943-01-02");
		anApp.time(item(anApp.screen(), "button 14:00"), "15:30");
		anApp.pick("publisher", "Penguin");
		// the empty entry clears the field
		anApp.pick("genre", "----");
		aScreen = body(anApp.tap("Enregistrer"));

		assertTrue(aScreen.contains("Voir livre"), aScreen);
		String[][] someValues = {{"title", "L'Étranger (poche)"}, {"summary", "Meursault, a detached clerk in Algiers, kills a man on a beach."},
			{"pages", "200"}, {"price", "8.5"}, {"available", "image images/false"}, {"cover", "RED"}, {"published", "1943-01-02"},
			{"creationDate", "2024-02-20 15:30"}, {"publisher", "Penguin"}};
		for (String[] aValue : someValues)
		{
			assertEquals(aValue[1], after(aScreen, aValue[0]), aValue[0]);
		}
		// Back returns to the edit form, so the save pushed exactly one screen.
		assertTrue(anApp.back().contains("Modifier livre"), "one submit, one screen");
		assertEquals(200, book("L'Étranger (poche)").getInt("pages"));
		// The server holds the new page count and no genre after the empty entry.
		assertTrue(book("L'Étranger (poche)").isNull("genre"));
	}

	// A time picked before the date of a timestamp takes the first day of 1970
	@Test
	void aTimePickedBeforeTheDateFallsOnTheFirstDay() throws Exception
	{
		FlutterDriver anApp = bookList();
		anApp.tap("Créer");
		// The title lets book find the row afterwards.
		anApp.enter("title", "Horloge");
		anApp.time(ListEditorsTest.after(anApp.screen(), "creationDate", "Select time"), "09:05");
		anApp.tap("Valider");
		assertEquals("1970-01-01 09:05", book("Horloge").getString("creationDate"));
	}

	@Test
	void deleteABook() throws Exception
	{
		FlutterDriver anApp = bookList();
		String aScreen = open(anApp, "Une saison en enfer", "Supprimer");
		// The delete view shows the book's fields for confirmation before anything is removed.
		assertTrue(aScreen.contains("Supprimer livre") && aScreen.contains("title\nUne saison en enfer\n"), aScreen);

		aScreen = anApp.tap("Valider");
		assertTrue(aScreen.contains("item Les Misérables"), aScreen);
		assertFalse(aScreen.contains("Une saison en enfer"), aScreen);
		assertNull(book("Une saison en enfer"));
		// Back returns to the delete view, one screen for the one submit.
		assertTrue(anApp.back().contains("Supprimer livre"), "one submit, one screen");
	}

	@Test
	void deleteFromTheDisplayReturnsToTheList() throws Exception
	{
		// The book is added through the server so that this test deletes a row no other test
		// reads.
		Promise.await(server().add("book", new JSONObject().put("title", "À jeter")));
		FlutterDriver anApp = bookList();
		open(anApp, "À jeter", "Voir");
		anApp.tap("Supprimer");
		String aScreen = anApp.tap("Valider");
		// Deleting from the display lands on the list rather than on a display of the removed
		// book.
		assertTrue(aScreen.contains("item Les Misérables") && !aScreen.contains("Voir livre"), aScreen);
		assertFalse(aScreen.contains("À jeter"), aScreen);
		assertNull(book("À jeter"));
	}

	@Test
	void cancelSavesNothing() throws Exception
	{
		FlutterDriver anApp = bookList();
		anApp.tap("Créer");
		anApp.enter("title", "Jamais enregistré");
		String aScreen = anApp.tap("Annuler");
		// Cancel on create returns to the list and sends nothing to the server.
		assertTrue(aScreen.contains("item Les Misérables") && !aScreen.contains("Jamais enregistré"), aScreen);
		assertNull(book("Jamais enregistré"));

		open(anApp, "Le Mythe de Sisyphe", "Voir");
		anApp.tap("Modifier");
		anApp.enter("title", "Le Mythe changé");
		anApp.tap("available");
		aScreen = anApp.tap("Annuler");
		// Cancel on edit discards both the typed title and the toggled checkbox, and the display
		// still shows the saved values.
		assertTrue(aScreen.contains("Voir livre") && aScreen.contains("title\nLe Mythe de Sisyphe\n") && aScreen.contains("available\nimage images/false\n"), aScreen);

		anApp.tap("Supprimer");
		aScreen = anApp.tap("Annuler");
		// Cancel on delete returns to the display and keeps the book.
		assertTrue(aScreen.contains("Voir livre"), aScreen);
		assertNotNull(book("Le Mythe de Sisyphe"));
		assertNull(book("Le Mythe changé"));
	}

	// The forms have no validators: a number the converter cannot read never reaches the entity, an empty form is saved
	@Test
	void aNumberWithLettersIsNotSavedAndAnEmptyFormIs() throws Exception
	{
		FlutterDriver anApp = bookList();
		anApp.tap("Créer");
		anApp.enter("title", "Chiffres");
		// The field keeps the typed text even though it does not convert to a number.
		assertTrue(anApp.enter("pages", "12abc").contains("field pages = 12abc"));
		anApp.enter("price", "1,5");
		anApp.tap("Valider");
		JSONObject aRow = book("Chiffres");
		// Neither 12abc nor 1,5 converts, so the row has neither key while the title is saved.
		assertFalse(aRow.has("pages") || aRow.has("price"), aRow.toString());

		int aPageCount = book("Le Mythe de Sisyphe").getInt("pages");
		open(anApp, "Le Mythe de Sisyphe", "Voir");
		anApp.tap("Modifier");
		anApp.enter("pages", "abc");
		String aScreen = body(anApp.tap("Enregistrer"));
		// An unreadable value on edit leaves the page count the server already held.
		assertEquals(String.valueOf(aPageCount), after(aScreen, "pages"), aScreen);

		int aCount = Promise.await(server().getAll("book")).length();
		anApp.tap("Livres");
		anApp.tap("Créer");
		aScreen = anApp.tap("Valider");
		assertEquals(aCount + 1, Promise.await(server().getAll("book")).length());
		// A book saved without a title is listed as book followed by its id.
		assertTrue(aScreen.matches("(?s).*\\] item book \\d+\n.*"), aScreen);
	}

	@Test
	void aSaveTheServerRefusesKeepsTheForm() throws Exception
	{
		FlutterDriver anApp = bookList();
		anApp.tap("Créer");
		anApp.enter("title", "Hors ligne");
		// The finally block restores reachability even if the tap throws, so the retry below and
		// the later tests reach the server.
		RestClient.setReachable(false);
		String aScreen;
		try
		{
			aScreen = anApp.tap("Valider");
		}
		finally
		{
			RestClient.setReachable(true);
		}
		// The refused save keeps the form with the typed title and creates no row.
		assertTrue(aScreen.contains("Nouveau livre") && aScreen.contains("field title = Hors ligne"), aScreen);
		assertNull(book("Hors ligne"));

		aScreen = anApp.tap("Valider");
		// The same form saves once the server is reachable, and the list shows the new book.
		assertTrue(aScreen.contains("item Hors ligne"), aScreen);
	}
}
