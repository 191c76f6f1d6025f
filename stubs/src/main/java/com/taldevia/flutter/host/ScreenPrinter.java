// Stand-in for the Flutter engine, which is not available: the text screen. It lists the top route (and the dialogs
// over it): texts as they read, and each widget a user can act on with a number.
package com.taldevia.flutter.host;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

import com.taldevia.flutter.libraries.material.DropdownButton;
import com.taldevia.flutter.libraries.material.FlatButton;
import com.taldevia.flutter.libraries.material.IconButton;
import com.taldevia.flutter.libraries.material.InputDecoration;
import com.taldevia.flutter.libraries.material.MaterialApp;
import com.taldevia.flutter.libraries.material.PopupMenuButton;
import com.taldevia.flutter.libraries.material.RadioListTile;
import com.taldevia.flutter.libraries.material.RaisedButton;
import com.taldevia.flutter.libraries.material.Scaffold;
import com.taldevia.flutter.libraries.material.TextField;
import com.taldevia.flutter.libraries.material.CircularProgressIndicator;
import com.taldevia.flutter.libraries.material.Checkbox;
import com.taldevia.flutter.libraries.material.DropdownMenuItem;
import com.taldevia.flutter.libraries.painting.AssetImage;
import com.taldevia.flutter.libraries.painting.BoxDecoration;
import com.taldevia.flutter.libraries.painting.TextSpan;
import com.taldevia.flutter.libraries.widgets.Container;
import com.taldevia.flutter.libraries.widgets.ErrorWidget;
import com.taldevia.flutter.libraries.widgets.GestureDetector;
import com.taldevia.flutter.libraries.widgets.Icon;
import com.taldevia.flutter.libraries.widgets.Image;
import com.taldevia.flutter.libraries.widgets.RichText;
import com.taldevia.flutter.libraries.widgets.Text;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.callback.VoidCallBack;

final class ScreenPrinter
{
	// A numbered widget of the screen; its label is what `tap <text>`, `enter <label>` and `pick <label>` look for
	static final class Item
	{
		final int number;
		final Element element;
		final String kind;
		final String label;

		Item(int aNumber, Element anElement, String aKind, String aLabel)
		{
			number = aNumber;
			element = anElement;
			kind = aKind;
			label = aLabel;
		}
	}

	private final StringBuilder screen = new StringBuilder();
	final List<Item> items = new ArrayList<>();
	private final Set<Element> shown = new HashSet<>();
	// The last text since the previous item: it labels a field, checkbox or dropdown that has no label of its own
	private String nearbyText = "";
	private boolean active = true;

	static ScreenPrinter print(Element aRoot)
	{
		ScreenPrinter aPrinter = new ScreenPrinter();
		aPrinter.print(aRoot, 0);
		return aPrinter;
	}

	String text()
	{
		return screen.toString();
	}

	private void print(Element e, int anIndent)
	{
		if (e == null || shown.contains(e))
		{
			return;
		}
		Widget w = e.widget;
		if (w instanceof MaterialApp)
		{
			printRoutes(e, anIndent);
		}
		else if (w instanceof Scaffold)
		{
			section("app bar:", e.child(0), anIndent);
			print(e.child(1), anIndent);
			section("drawer:", e.child(2), anIndent);
			section("bottom bar:", e.child(3), anIndent);
		}
		else if (w instanceof Text)
		{
			text(((Text) w).data, anIndent);
		}
		else if (w instanceof RichText)
		{
			TextSpan aSpan = ((RichText) w).params.text;
			if (aSpan != null && aSpan.params.recognizer != null && aSpan.params.recognizer.onTap != null)
			{
				item(e, "link", aSpan.params.text, aSpan.params.text, anIndent);
			}
			else if (aSpan != null)
			{
				text(aSpan.params.text, anIndent);
			}
		}
		else if (w instanceof Icon)
		{
			line("(icon: " + ((Icon) w).icon.name + ")", anIndent);
		}
		else if (w instanceof Image)
		{
			Image anImage = (Image) w;
			String aSize = anImage.params.width == null ? "" : " " + number(anImage.params.width) + "x" + number(anImage.params.height);
			line("image " + anImage.bytes.length() + " bytes" + aSize, anIndent);
		}
		else if (w instanceof CircularProgressIndicator)
		{
			line("(loading)", anIndent);
		}
		else if (w instanceof ErrorWidget)
		{
			line("error: " + ((ErrorWidget) w).message, anIndent);
		}
		else if (w instanceof FlatButton)
		{
			button(e, ((FlatButton) w).params.onPressed, null, anIndent);
		}
		else if (w instanceof RaisedButton)
		{
			button(e, ((RaisedButton) w).params.onPressed, null, anIndent);
		}
		else if (w instanceof IconButton)
		{
			button(e, ((IconButton) w).params.onPressed, ((IconButton) w).params.tooltip, anIndent);
		}
		else if (w instanceof PopupMenuButton)
		{
			String aLabel = textOf(e);
			item(((PopupMenuButton) w).params.enabled ? e : null, "menu", aLabel, aLabel, anIndent);
		}
		else if (w instanceof GestureDetector && ((GestureDetector) w).params.onTap != null)
		{
			Element aLabelText = firstText(e);
			String aLabel = aLabelText == null ? "" : textOf(aLabelText);
			item(e, "item", aLabel, aLabel, anIndent);
			if (aLabelText != null)
			{
				shown.add(aLabelText);
			}
			printChildren(e, anIndent + 1);
		}
		else if (w instanceof TextField)
		{
			field(e, (TextField) w, anIndent);
		}
		else if (w instanceof Checkbox)
		{
			String aLabel = nearbyText;
			item(e, "checkbox", (Boolean.TRUE.equals(((Checkbox) w).params.value) ? "[x]" : "[ ]") + with(aLabel), aLabel, anIndent);
		}
		else if (w instanceof DropdownButton)
		{
			dropdown(e, (DropdownButton) w, anIndent);
		}
		else if (w instanceof RadioListTile)
		{
			RadioListTile<?> aTile = (RadioListTile<?>) w;
			String aLabel = textOf(e);
			item(e, "radio", (Objects.equals(aTile.params.value, aTile.params.groupValue) ? "(o)" : "( )") + with(aLabel), aLabel, anIndent);
		}
		else
		{
			if (w instanceof Container)
			{
				BoxDecoration aDecoration = ((Container) w).params.decoration;
				if (aDecoration != null && aDecoration.params.image != null && aDecoration.params.image.params.image instanceof AssetImage)
				{
					line("image " + ((AssetImage) aDecoration.params.image.params.image).assetName, anIndent);
				}
			}
			printChildren(e, anIndent);
		}
	}

	private void printChildren(Element e, int anIndent)
	{
		for (Element aChild : e.children)
		{
			print(aChild, anIndent);
		}
	}

	// The top page and the dialogs over it; only the top route can be acted on
	private void printRoutes(Element anApp, int anIndent)
	{
		List<Element> someRoutes = new ArrayList<>();
		for (Element aRoute : anApp.children)
		{
			if (aRoute != null)
			{
				someRoutes.add(aRoute);
			}
		}
		int aTop = someRoutes.size() - 1;
		while (aTop > 0 && ((HostNavigator.RouteWidget) someRoutes.get(aTop).widget).isDialog())
		{
			aTop--;
		}
		for (int i = Math.max(aTop, 0); i < someRoutes.size(); i++)
		{
			Element aRoute = someRoutes.get(i);
			boolean isDialog = ((HostNavigator.RouteWidget) aRoute.widget).isDialog();
			active = i == someRoutes.size() - 1;
			nearbyText = "";
			if (isDialog)
			{
				line("dialog:", anIndent);
			}
			if (aRoute.child(0) == null)
			{
				line("(empty page)", anIndent + (isDialog ? 1 : 0));
			}
			print(aRoute.child(0), anIndent + (isDialog ? 1 : 0));
		}
		active = true;
	}

	private void section(String aTitle, Element e, int anIndent)
	{
		if (e != null)
		{
			nearbyText = "";
			line(aTitle, anIndent);
			print(e, anIndent + 1);
			nearbyText = "";
		}
	}

	private void button(Element e, VoidCallBack onPressed, String aTooltip, int anIndent)
	{
		Element anIcon = first(e, anElement -> anElement.widget instanceof Icon);
		String aText = aTooltip != null ? aTooltip : textOf(e);
		String anIconPart = anIcon == null ? "" : "(icon: " + ((Icon) anIcon.widget).icon.name + ")";
		String aLabel = aText.isEmpty() && anIcon != null ? ((Icon) anIcon.widget).icon.name : aText;
		item(onPressed == null ? null : e, "button", (anIconPart + with(aText)).trim(), aLabel, anIndent);
	}

	private void field(Element e, TextField aField, int anIndent)
	{
		InputDecoration aDecoration = aField.params.decoration;
		String aLabel = aDecoration == null ? null : aDecoration.params.labelText;
		if (isBlank(aLabel))
		{
			aLabel = nearbyText;
		}
		if (isBlank(aLabel) && aDecoration != null)
		{
			aLabel = aDecoration.params.hintText;
		}
		aLabel = isBlank(aLabel) ? "" : aLabel.trim();
		String aValue = FlutterHost.valueOf(e);
		if (aField.params.obscureText)
		{
			aValue = "*".repeat(aValue.length());
		}
		item(e, "field", (aLabel + " = " + aValue).trim(), aLabel, anIndent);
	}

	// `dropdown <label> = <shown item> {<options>}`
	private void dropdown(Element e, DropdownButton aDropdown, int anIndent)
	{
		String aLabel = nearbyText;
		String aCurrent = null;
		List<String> someOptions = new ArrayList<>();
		for (int i = 1; i < e.children.size(); i++)
		{
			Element anItem = e.children.get(i);
			if (anItem != null)
			{
				Object aValue = ((DropdownMenuItem) anItem.widget).params.value;
				if (aCurrent == null && Objects.equals(aValue, aDropdown.params.value))
				{
					aCurrent = textOf(anItem);
				}
				if (aValue != null)
				{
					someOptions.add(textOf(anItem));
				}
			}
		}
		if (aCurrent == null)
		{
			aCurrent = e.child(0) == null ? "" : textOf(e.child(0));
		}
		String aDescription = aLabel + " = " + aCurrent + " {" + String.join("|", someOptions) + "}";
		item(aDropdown.params.onChanged == null ? null : e, "dropdown", aDescription.trim(), aLabel, anIndent);
	}

	// A numbered line; a widget that cannot be acted on now (disabled, or under a dialog) gets no number
	private void item(Element e, String aKind, String aDescription, String aLabel, int anIndent)
	{
		String aLine = aKind + with(aDescription == null ? "" : aDescription);
		if (e != null && active)
		{
			Item anItem = new Item(items.size() + 1, e, aKind, aLabel == null ? "" : aLabel.trim());
			items.add(anItem);
			aLine = "[" + anItem.number + "] " + aLine;
		}
		else if (e == null)
		{
			aLine += " (disabled)";
		}
		line(aLine, anIndent);
		nearbyText = "";
	}

	private void text(String aText, int anIndent)
	{
		if (aText == null)
		{
			return;
		}
		for (String aLine : aText.split("\n"))
		{
			if (!aLine.isBlank())
			{
				line(aLine.trim(), anIndent);
				nearbyText = aLine.trim();
			}
		}
	}

	private void line(String aLine, int anIndent)
	{
		screen.append("  ".repeat(anIndent)).append(aLine).append('\n');
	}

	private static boolean isBlank(String aText)
	{
		return aText == null || aText.isBlank();
	}

	private static String with(String aText)
	{
		return aText == null || aText.isEmpty() ? "" : " " + aText;
	}

	private static String number(Double aValue)
	{
		if (aValue == null)
		{
			return "?";
		}
		return aValue == Math.rint(aValue) ? String.valueOf(aValue.longValue()) : String.valueOf(aValue);
	}

	// The texts of a subtree, joined
	static String textOf(Element e)
	{
		List<String> someTexts = new ArrayList<>();
		collectTexts(e, someTexts);
		return String.join(" ", someTexts);
	}

	private static void collectTexts(Element e, List<String> someTexts)
	{
		if (e == null)
		{
			return;
		}
		String aText = null;
		if (e.widget instanceof Text)
		{
			aText = ((Text) e.widget).data;
		}
		else if (e.widget instanceof RichText && ((RichText) e.widget).params.text != null)
		{
			aText = ((RichText) e.widget).params.text.params.text;
		}
		if (aText != null && !aText.isBlank())
		{
			someTexts.add(aText.trim().replace('\n', ' '));
		}
		for (Element aChild : e.children)
		{
			collectTexts(aChild, someTexts);
		}
	}

	private static Element firstText(Element e)
	{
		return first(e, anElement -> (anElement.widget instanceof Text || anElement.widget instanceof RichText) && !textOf(anElement).isEmpty());
	}

	private static Element first(Element e, Predicate<Element> aTest)
	{
		if (e == null)
		{
			return null;
		}
		if (aTest.test(e))
		{
			return e;
		}
		for (Element aChild : e.children)
		{
			Element aFound = first(aChild, aTest);
			if (aFound != null)
			{
				return aFound;
			}
		}
		return null;
	}
}
