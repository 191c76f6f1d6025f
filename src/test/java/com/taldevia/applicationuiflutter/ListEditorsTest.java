/*
 * Drives the running app through the books list as the admin and checks the list editors: the
 * filter inputs, the search dialog, the sort dropdowns, and selection with bulk delete. Each test
 * logs in, taps buttons by label or by an item number found in the rendered screen text, and
 * compares the rows read back by the shared row parser with expected titles. The delete tests
 * change server data, then leave and reopen the list to show that the rows are gone there too.
 */
package com.taldevia.applicationuiflutter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.taldevia.flutter.host.FlutterDriver;

// Issue 9: the editors of an entity list: filter, search, sort, selection and delete
class ListEditorsTest extends AppTest
{
	/**
	 * The same titles in the same order as the books list shows them with no filter or sort; tests
	 * compare rows with it after a filter or search is cancelled.
	 */
	static final List<String> BOOKS = List.of(ListTest.BOOKS);

	/**
	 * Logs in as the admin and opens the books list from the dashboard, returning the driver still
	 * on that list.
	 */
	static FlutterDriver books() throws Exception
	{
		FlutterDriver anApp = loginAsAdmin();
		anApp.tap("Livres");
		return anApp;
	}

	static List<String> rows(String aScreen)
	{
		// Delegates to the shared parser so both test classes read rows the same way.
		return ListTest.rows(aScreen);
	}

	// The number of the first item with that text after the line that is exactly aLine
	static int after(String aScreen, String aLine, String aText)
	{
		// The newlines around aLine make it match only a whole line, so a label that also occurs
		// inside a longer line is skipped; if no such line exists, indexOf gives -1 and substring
		// throws.
		return ListTest.item(aScreen, "\n" + aLine + "\n", aText);
	}

	@Test
	void filterKeepsTheMatchingRowsAndCancelShowsThemAll() throws Exception
	{
		FlutterDriver anApp = books();
		String aScreen = anApp.tap("Filtrer");
		// image (file data) has no filter input: the fields after it keep theirs
		assertFalse(aScreen.contains("field image"), aScreen);
		assertTrue(aScreen.contains("field title =") && aScreen.contains("dropdown status ="), aScreen);

		anApp.enter("title", "Le");
		aScreen = anApp.tap("Valider");
		// Only the two titles holding "Le" remain, in their unfiltered order.
		assertEquals(List.of("Les Misérables", "Le Mythe de Sisyphe"), rows(aScreen), aScreen);

		aScreen = anApp.tap("Annuler filtre");
		// Cancelling restores every row and closes the filter inputs.
		assertEquals(BOOKS, rows(aScreen), aScreen);
		assertFalse(aScreen.contains("field title"), aScreen);
	}

	@Test
	void eachFilterKindKeepsTheRowsThatMatchIt() throws Exception
	{
		FlutterDriver anApp = books();
		// The Filter button at the top opens the same filter inputs
		String aScreen = anApp.tap("Filter");
		assertTrue(aScreen.contains("Annuler filtre") && aScreen.contains("field title ="), aScreen);

		// Each input is checked alone, since assertFiltered cancels and reopens the filter before
		// the next value is entered; "MIS" also shows that the text match ignores case.
		anApp.enter("title", "MIS");
		assertFiltered(anApp, "Les Misérables");
		anApp.enter("pages", "186");
		assertFiltered(anApp, "L'Étranger");
		anApp.enter("genre", "ESSAY");
		assertFiltered(anApp, "Le Mythe de Sisyphe");
		// One tap on the checkbox keeps three rows; after the reopen, two taps from the empty
		// state give another value, which keeps only the fourth row.
		anApp.tap("available");
		assertFiltered(anApp, "Les Misérables", "L'Étranger", "Une saison en enfer");
		anApp.tap("available");
		anApp.tap("available");
		assertFiltered(anApp, "Le Mythe de Sisyphe");
		// Date and time pickers all carry the same label, so after finds the one right after that
		// field's name line; creationDate has both a date and a time picker.
		anApp.date(after(anApp.screen(), "published", "Select date"), "1942-05-19");
		assertFiltered(anApp, "L'Étranger");
		anApp.time(after(anApp.screen(), "readingtime", "Select time"), "04:00");
		assertFiltered(anApp, "Le Mythe de Sisyphe");
		anApp.date(after(anApp.screen(), "creationDate", "Select date"), "2024-03-28");
		anApp.time(after(anApp.screen(), "creationDate", "Select time"), "16:10");
		assertFiltered(anApp, "Une saison en enfer");
		// pick sets the dropdown of a reference field; the publisher and the author filters each
		// keep two rows.
		anApp.pick("publisher", "Penguin");
		assertFiltered(anApp, "Le Mythe de Sisyphe", "Une saison en enfer");
		anApp.pick("author", "Albert Camus");
		assertFiltered(anApp, "L'Étranger", "Le Mythe de Sisyphe");
	}

	// Validates the filter, checks the rows, then cancels it and opens it again empty
	static void assertFiltered(FlutterDriver anApp, String... someTitles)
	{
		String aScreen = anApp.tap("Valider");
		assertEquals(List.of(someTitles), rows(aScreen), aScreen);
		// Cancelling before reopening means the next check sees only the value entered after it.
		anApp.tap("Annuler filtre");
		anApp.tap("Filtrer");
	}

	@Test
	void searchKeepsTheRowsThatHoldTheTokenInAnyField() throws Exception
	{
		FlutterDriver anApp = books();
		// Search opens a dialog whose text field is numbered 1, hence enter(1, ...) instead of a
		// field name.
		String aScreen = anApp.tap("Chercher");
		assertTrue(aScreen.contains("dialog:"), aScreen);
		// The upper-case token still keeps two rows and none of the titles hold it, so the match
		// ignores case and reaches fields other than the title.
		anApp.enter(1, "GALLIMARD");
		aScreen = anApp.tap("Valider");
		assertEquals(List.of("Les Misérables", "L'Étranger"), rows(aScreen), aScreen);

		// Editing reopens the dialog with the previous token filled in; the new token replaces it
		// and the rows that match it alone are shown.
		aScreen = anApp.tap("Editer recherche");
		assertTrue(aScreen.contains("dialog:\n  [1] field = GALLIMARD"), aScreen);
		anApp.enter(1, "essay");
		aScreen = anApp.tap("Valider");
		assertEquals(List.of("Le Mythe de Sisyphe"), rows(aScreen), aScreen);

		aScreen = anApp.tap("Annuler recherche");
		// Cancelling shows every row again and brings back the Chercher button.
		assertEquals(BOOKS, rows(aScreen), aScreen);
		assertTrue(aScreen.contains("Chercher"), aScreen);
	}

	@Test
	void sortOrdersTheRowsByTheFieldAscendingThenDescending() throws Exception
	{
		FlutterDriver anApp = books();
		anApp.tap("Trier");
		// The sort field dropdown is found by its current value creationDate; picking pages
		// reorders the rows at once, ascending, with no separate apply step.
		String aScreen = anApp.pick(item(anApp.screen(), "dropdown = creationDate"), "pages");
		assertEquals(List.of("Une saison en enfer", "L'Étranger", "Le Mythe de Sisyphe", "Les Misérables"), rows(aScreen), aScreen);
		// The direction dropdown is found by its two choices; switching to Descending reverses the
		// same four rows.
		aScreen = anApp.pick(item(aScreen, "{Ascending|Descending}"), "Descending");
		assertEquals(List.of("Les Misérables", "Le Mythe de Sisyphe", "L'Étranger", "Une saison en enfer"), rows(aScreen), aScreen);
	}

	@Test
	void sortRules() throws Exception
	{
		FlutterDriver anApp = books();
		anApp.tap("Trier");
		// The dropdown number is read once and reused for each pick, which relies on it keeping
		// that number while its value changes.
		int aField = item(anApp.screen(), "dropdown = creationDate");
		List<String> byTitle = List.of("L'Étranger", "Le Mythe de Sisyphe", "Les Misérables", "Une saison en enfer");
		List<String> byTitleDescending = List.of("Une saison en enfer", "Les Misérables", "Le Mythe de Sisyphe", "L'Étranger");
		assertEquals(byTitle, rows(anApp.pick(aField, "title")));
		// the same field again turns the order round
		assertEquals(byTitleDescending, rows(anApp.pick(aField, "title")));
		// the empty item changes nothing
		assertEquals(byTitleDescending, rows(anApp.pick(aField, "----")));
		// Choosing the empty item in the direction dropdown leaves the descending order as well.
		assertEquals(byTitleDescending, rows(anApp.pick(item(anApp.screen(), "{Ascending|Descending}"), "----")));
		// a reload keeps the order; a filter keeps it too
		assertEquals(byTitleDescending, rows(anApp.tap("Reload")));
		anApp.tap("Filtrer");
		anApp.enter("title", "le");
		// The two rows kept by the filter are still in descending title order.
		assertEquals(List.of("Les Misérables", "Le Mythe de Sisyphe"), rows(anApp.tap("Valider")));
	}

	@Test
	void selectAllAndDeleteRemovesTheRowsFromTheScreenAndTheServer() throws Exception
	{
		FlutterDriver anApp = loginAsAdmin();
		String aScreen = anApp.tap("Journal");
		// Before selection mode the list offers no select-all checkbox.
		assertFalse(aScreen.contains("Select/Unselect all"), aScreen);
		aScreen = anApp.tap("Selectionner");
		assertTrue(aScreen.contains("Annuler selection") && aScreen.contains("checkbox [ ] Select/Unselect all"), aScreen);
		// The line ending in "all" must be followed directly by the delete button, which after
		// relies on below to pick this bulk delete and not a row's own Supprimer.
		assertTrue(aScreen.matches("(?s).*all\n\\[\\d+\\] button \\(icon: delete\\) Supprimer\n.*"), aScreen);
		aScreen = anApp.tap("Annuler selection");
		assertFalse(aScreen.contains("Select/Unselect all"), aScreen);

		anApp.tap("Selectionner");
		anApp.tap("Select/Unselect all");
		aScreen = anApp.tap(after(anApp.screen(), "Select/Unselect all", "Supprimer"));
		// With every row selected the delete empties the list and the empty-list message appears.
		assertEquals(List.of(), rows(aScreen), aScreen);
		assertTrue(aScreen.contains("Aucune donnée"), aScreen);

		// Leaving and reopening the list shows the rows were deleted on the server and not only
		// hidden on screen.
		anApp.back();
		aScreen = anApp.tap("Journal");
		assertTrue(aScreen.contains("Aucune donnée"), aScreen);
	}

	@Test
	void selectAllTakesOnlyTheFilteredRows() throws Exception
	{
		FlutterDriver anApp = books();
		// Statuts is a button of the books list that opens the status list.
		anApp.tap("Statuts");
		anApp.tap("Filtrer");
		// The text "out" keeps only the out-of-print status, so select-all and delete apply to
		// that row alone.
		anApp.enter("name", "out");
		anApp.tap("Valider");
		anApp.tap("Selectionner");
		anApp.tap("Select/Unselect all");
		anApp.tap(after(anApp.screen(), "Select/Unselect all", "Supprimer"));
		String aScreen = anApp.tap("Annuler filtre");
		// Once the filter is cancelled, the row it hid is still there.
		assertEquals(List.of("In stock"), rows(aScreen), aScreen);

		anApp.back();
		// Reopening from the books list confirms the server still holds that row.
		assertEquals(List.of("In stock"), rows(anApp.tap("Statuts")));
	}
}
