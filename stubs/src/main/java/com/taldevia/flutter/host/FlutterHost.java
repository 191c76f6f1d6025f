// Stand-in for the Flutter engine, which is not available: it mounts the app's widget tree, rebuilds what setState and
// completed futures mark, keeps the navigator's routes, shows the screen as text and carries out the user's commands.
// One thread, no layout, no painting.
package com.taldevia.flutter.host;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import com.taldevia.flutter.dart.dart_async.Future;
import com.taldevia.flutter.dart.dart_core.DateTime;
import com.taldevia.flutter.libraries.material.Checkbox;
import com.taldevia.flutter.libraries.material.DropdownButton;
import com.taldevia.flutter.libraries.material.DropdownMenuItem;
import com.taldevia.flutter.libraries.material.FlatButton;
import com.taldevia.flutter.libraries.material.IconButton;
import com.taldevia.flutter.libraries.material.MaterialApp;
import com.taldevia.flutter.libraries.material.PopupMenuButton;
import com.taldevia.flutter.libraries.material.PopupMenuItem;
import com.taldevia.flutter.libraries.material.RadioListTile;
import com.taldevia.flutter.libraries.material.RaisedButton;
import com.taldevia.flutter.libraries.material.TextField;
import com.taldevia.flutter.libraries.material.TimeOfDay;
import com.taldevia.flutter.libraries.services.TextInputFormatter;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.GestureDetector;
import com.taldevia.flutter.libraries.widgets.NavigatorState;
import com.taldevia.flutter.libraries.widgets.RichText;
import com.taldevia.flutter.libraries.widgets.State;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.callback.ReturnCallBack;

public final class FlutterHost
{
	private static FlutterHost current;

	final Map<State<?>, Element> states = new IdentityHashMap<>();
	private final List<Element> dirty = new ArrayList<>();
	private final PrintStream out;
	private Element root;
	private List<ScreenPrinter.Item> items = new ArrayList<>();
	// The answer the next date or time picker gives (commands `date` and `time`)
	private DateTime pendingDate;
	private TimeOfDay pendingTime;

	private FlutterHost(PrintStream anOut)
	{
		out = anOut;
	}

	// Mounts the app and builds it until nothing is left to build
	static FlutterHost start(Widget anApp, PrintStream anOut)
	{
		FlutterHost aHost = new FlutterHost(anOut);
		current = aHost;
		aHost.root = Element.mount(aHost, null, anApp);
		aHost.flush();
		return aHost;
	}

	// runApp: the screen goes to standard output, the app's own prints to standard error
	public static void runApp(Widget anApp)
	{
		PrintStream aScreen = System.out;
		System.setOut(System.err);
		try
		{
			FlutterHost aHost = start(anApp, aScreen);
			aScreen.print(aHost.screen());
			boolean isEchoing = System.console() == null;
			BufferedReader anInput = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
			for (String aLine = anInput.readLine(); aLine != null && !aLine.trim().equals("quit"); aLine = anInput.readLine())
			{
				if (isEchoing)
				{
					aScreen.println("> " + aLine);
				}
				aHost.command(aLine);
				aScreen.println("----");
				aScreen.print(aHost.screen());
			}
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
		finally
		{
			System.setOut(aScreen);
		}
	}

	/*
	 * What the binding asks of the host
	 */
	public static void stateChanged(State<?> aState)
	{
		Element anElement = current == null ? null : current.states.get(aState);
		if (anElement != null)
		{
			current.markNeedsBuild(anElement);
		}
	}

	public static NavigatorState navigatorOf(BuildContext aContext)
	{
		for (Element e = aContext instanceof Element ? (Element) aContext : null; e != null; e = e.parent)
		{
			if (e.navigator != null)
			{
				return e.navigator;
			}
		}
		throw new IllegalStateException("Navigator operation requested with a context that does not include a Navigator");
	}

	public static <T> Future<T> showDialog(BuildContext aContext, ReturnCallBack<BuildContext, Widget> aBuilder)
	{
		return navigatorOf(aContext).push(new HostNavigator.DialogRoute<T>(aBuilder));
	}

	public static Future<DateTime> pickDate()
	{
		// No picker is shown. The future completes at once with the date a pending `date` command
		// gave, or with null, which is what Flutter's showDatePicker gives on cancel. Flutter
		// itself completes only after the user closes the dialog.
		DateTime aDate = current == null ? null : current.pendingDate;
		if (current != null && aDate == null)
		{
			current.out.println("A date picker opened and closed: give the date with `date N yyyy-mm-dd`");
		}
		if (current != null)
		{
			current.pendingDate = null;
		}
		return Future.completed(aDate);
	}

	public static Future<TimeOfDay> pickTime()
	{
		// As in pickDate, the future completes at once with the pending time or null, whereas
		// Flutter's showTimePicker waits for the user.
		TimeOfDay aTime = current == null ? null : current.pendingTime;
		if (current != null && aTime == null)
		{
			current.out.println("A time picker opened and closed: give the time with `time N hh:mm`");
		}
		if (current != null)
		{
			current.pendingTime = null;
		}
		return Future.completed(aTime);
	}

	/*
	 * Frames
	 */
	void markNeedsBuild(Element anElement)
	{
		if (!anElement.dirty)
		{
			anElement.dirty = true;
			dirty.add(anElement);
		}
	}

	// Builds the marked elements again, the ones nearest the root first, until none is left
	void flush()
	{
		// Marked elements are rebuilt shallowest first, as Flutter's BuildOwner sorts them by
		// depth. The cap of 10000 rounds, after which an error is printed and the rest stay
		// unbuilt, has no counterpart in Flutter.
		for (int aRound = 0; aRound < 10000; aRound++)
		{
			dirty.removeIf(e -> !e.mounted || !e.dirty);
			if (dirty.isEmpty())
			{
				return;
			}
			Element anElement = dirty.stream().min(Comparator.comparingInt(e -> e.depth)).get();
			dirty.remove(anElement);
			anElement.rebuild();
		}
		out.println("Error: the screen keeps rebuilding");
	}

	String screen()
	{
		ScreenPrinter aPrinter = ScreenPrinter.print(root);
		items = aPrinter.items;
		return aPrinter.text();
	}

	void report(Throwable anError)
	{
		out.println("Error: " + describe(anError));
	}

	static String describe(Throwable anError)
	{
		String aMessage = anError.getMessage() == null ? anError.getClass().getSimpleName() : anError.getClass().getSimpleName() + ": " + anError.getMessage();
		return aMessage.replace('\n', ' ');
	}

	// Runs a user callback as Flutter does: an error it throws is printed and the program goes on
	private void call(Runnable aCallBack)
	{
		try
		{
			aCallBack.run();
		}
		catch (RuntimeException e)
		{
			report(e);
		}
		flush();
	}

	/*
	 * Commands
	 */
	ScreenPrinter.Item item(int aNumber)
	{
		if (aNumber < 1 || aNumber > items.size())
		{
			throw new IllegalArgumentException("No item [" + aNumber + "] on the screen");
		}
		return items.get(aNumber - 1);
	}

	// The first item with that label (any kind when aKind is null)
	ScreenPrinter.Item item(String aLabel, String aKind)
	{
		for (boolean isExact : new boolean[] { true, false })
		{
			for (ScreenPrinter.Item anItem : items)
			{
				if ((aKind == null || anItem.kind.equals(aKind)) && (isExact ? anItem.label.equals(aLabel) : anItem.label.equalsIgnoreCase(aLabel)))
				{
					return anItem;
				}
			}
		}
		throw new IllegalArgumentException("No " + (aKind == null ? "item" : aKind) + " labelled '" + aLabel + "' on the screen");
	}

	void tap(ScreenPrinter.Item anItem)
	{
		Widget w = anItem.element.widget;
		if (w instanceof FlatButton)
		{
			call(((FlatButton) w).params.onPressed::call);
		}
		else if (w instanceof RaisedButton)
		{
			call(((RaisedButton) w).params.onPressed::call);
		}
		else if (w instanceof IconButton)
		{
			call(((IconButton) w).params.onPressed::call);
		}
		else if (w instanceof GestureDetector)
		{
			call(((GestureDetector) w).params.onTap::call);
		}
		else if (w instanceof RichText)
		{
			call(((RichText) w).params.text.params.recognizer.onTap::call);
		}
		else if (w instanceof Checkbox)
		{
			Checkbox.CheckboxCreateParams p = ((Checkbox) w).params;
			if (p.onChanged != null)
			{
				call(() -> p.onChanged.call(!Boolean.TRUE.equals(p.value)));
			}
		}
		else if (w instanceof RadioListTile)
		{
			choose((RadioListTile<?>) w);
		}
		else
		{
			throw new IllegalArgumentException("[" + anItem.number + "] is a " + anItem.kind + ": use " + (anItem.kind.equals("field") ? "`enter N <text>`" : "`pick N <option>`"));
		}
	}

	// Types into a text field: its formatters apply, then its controller and onChanged get the text
	void enter(ScreenPrinter.Item anItem, String aText)
	{
		if (!(anItem.element.widget instanceof TextField))
		{
			throw new IllegalArgumentException("[" + anItem.number + "] is not a field");
		}
		TextField.TextFieldCreateParams p = ((TextField) anItem.element.widget).params;
		String aValue = p.maxLines == 1 ? aText.replace("\n", "") : aText;
		for (TextInputFormatter aFormatter : p.inputFormatters)
		{
			aValue = aFormatter.format(aValue);
		}
		if (p.controller != null)
		{
			p.controller.text = aValue;
		}
		anItem.element.text = aValue;
		String aFinalValue = aValue;
		if (p.onChanged != null)
		{
			call(() -> p.onChanged.call(aFinalValue));
		}
	}

	static String valueOf(Element aField)
	{
		TextField.TextFieldCreateParams p = ((TextField) aField.widget).params;
		return p.controller != null ? p.controller.text : aField.text;
	}

	// Picks the option shown as that text: a dropdown item, a radio tile of the same group, a popup menu item
	void pick(ScreenPrinter.Item anItem, String anOption)
	{
		Element e = anItem.element;
		if (e.widget instanceof DropdownButton)
		{
			for (int i = 1; i < e.children.size(); i++)
			{
				Element aChoice = e.children.get(i);
				if (aChoice != null && ScreenPrinter.textOf(aChoice).equals(anOption))
				{
					Object aValue = ((DropdownMenuItem) aChoice.widget).params.value;
					call(() -> ((DropdownButton) e.widget).params.onChanged.call(aValue));
					return;
				}
			}
		}
		else if (e.widget instanceof RadioListTile)
		{
			for (Element aSibling : e.parent.children)
			{
				if (aSibling != null && aSibling.widget instanceof RadioListTile && ScreenPrinter.textOf(aSibling).equals(anOption))
				{
					choose((RadioListTile<?>) aSibling.widget);
					return;
				}
			}
		}
		else if (e.widget instanceof PopupMenuButton)
		{
			PopupMenuButton.PopupMenuButtonCreateParams p = ((PopupMenuButton) e.widget).params;
			for (Object anEntry : p.itemBuilder.call(e))
			{
				if (anEntry instanceof PopupMenuItem)
				{
					Element aChoice = Element.mount(this, e, (Widget) anEntry);
					String aText = ScreenPrinter.textOf(aChoice);
					aChoice.unmount();
					if (aText.equals(anOption))
					{
						call(() -> p.onSelected.call(((PopupMenuItem<?>) anEntry).params.value));
						return;
					}
				}
			}
		}
		else
		{
			throw new IllegalArgumentException("[" + anItem.number + "] has no options: use `tap N`");
		}
		throw new IllegalArgumentException("No option '" + anOption + "' in [" + anItem.number + "]");
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void choose(RadioListTile<?> aTile)
	{
		RadioListTile.RadioListTileCreateParams p = aTile.params;
		if (p.onChanged != null)
		{
			call(() -> p.onChanged.call(p.value));
		}
	}

	// Taps an item whose tap opens a date picker; the picker answers with the date
	void date(ScreenPrinter.Item anItem, String aDate)
	{
		LocalDate aLocalDate;
		try
		{
			aLocalDate = LocalDate.parse(aDate.trim());
		}
		catch (DateTimeParseException e)
		{
			throw new IllegalArgumentException("Not a date (yyyy-mm-dd): " + aDate);
		}
		pendingDate = new DateTime(aLocalDate.getYear(), aLocalDate.getMonthValue(), aLocalDate.getDayOfMonth(), 0, 0);
		try
		{
			tap(anItem);
			if (pendingDate != null)
			{
				out.println("No date picker opened");
			}
		}
		finally
		{
			pendingDate = null;
		}
	}

	// Taps an item whose tap opens a time picker; the picker answers with the time
	void time(ScreenPrinter.Item anItem, String aTime)
	{
		LocalTime aLocalTime;
		try
		{
			aLocalTime = LocalTime.parse(aTime.trim());
		}
		catch (DateTimeParseException e)
		{
			throw new IllegalArgumentException("Not a time (hh:mm): " + aTime);
		}
		pendingTime = new TimeOfDay(TimeOfDay.TimeOfDayCreateParams.instance().hour(aLocalTime.getHour()).minute(aLocalTime.getMinute()));
		try
		{
			tap(anItem);
			if (pendingTime != null)
			{
				out.println("No time picker opened");
			}
		}
		finally
		{
			pendingTime = null;
		}
	}

	// Pops the top route, as the phone's back button does
	void back()
	{
		HostNavigator aNavigator = findNavigator(root);
		if (aNavigator == null || !aNavigator.canPop())
		{
			throw new IllegalArgumentException("Nothing to go back to");
		}
		// The top route is popped directly. Flutter's system back button goes through
		// Navigator.maybePop, which lets the route refuse.
		call(() -> aNavigator.pop(null));
	}

	private static HostNavigator findNavigator(Element e)
	{
		if (e == null)
		{
			return null;
		}
		if (e.widget instanceof MaterialApp)
		{
			return e.navigator;
		}
		for (Element aChild : e.children)
		{
			HostNavigator aNavigator = findNavigator(aChild);
			if (aNavigator != null)
			{
				return aNavigator;
			}
		}
		return null;
	}

	// One console line: tap N | tap <text> | enter N <text> | pick N <option> | date N yyyy-mm-dd | time N hh:mm | back
	void command(String aLine)
	{
		String[] someWords = aLine.trim().split("\\s+", 3);
		String aCommand = someWords[0];
		try
		{
			if (aCommand.isEmpty())
			{
				return;
			}
			if (aCommand.equals("back") && someWords.length == 1)
			{
				back();
			}
			else if (aCommand.equals("tap") && someWords.length > 1)
			{
				String aTarget = aLine.trim().substring(3).trim();
				tap(aTarget.matches("\\d+") ? item(Integer.parseInt(aTarget)) : item(aTarget, null));
			}
			else if (someWords.length > 1 && someWords[1].matches("\\d+") && (aCommand.equals("enter") || someWords.length == 3))
			{
				ScreenPrinter.Item anItem = item(Integer.parseInt(someWords[1]));
				String anArgument = someWords.length == 3 ? someWords[2] : "";
				switch (aCommand)
				{
					case "enter" -> enter(anItem, anArgument);
					case "pick" -> pick(anItem, anArgument);
					case "date" -> date(anItem, anArgument);
					case "time" -> time(anItem, anArgument);
					default -> throw new IllegalArgumentException("Unknown command: " + aLine.trim());
				}
			}
			else
			{
				throw new IllegalArgumentException("Unknown command: " + aLine.trim() + " (tap N, tap <text>, enter N <text>, pick N <option>, date N yyyy-mm-dd, time N hh:mm, back, quit)");
			}
		}
		catch (IllegalArgumentException e)
		{
			out.println(e.getMessage());
		}
	}
}
