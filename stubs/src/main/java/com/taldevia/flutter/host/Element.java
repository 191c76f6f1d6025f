// Stand-in for the Flutter engine, which is not available: an element of the mounted widget tree (and its BuildContext).
package com.taldevia.flutter.host;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.taldevia.flutter.dart.dart_async.Future;
import com.taldevia.flutter.libraries.material.AlertDialog;
import com.taldevia.flutter.libraries.material.AppBar;
import com.taldevia.flutter.libraries.material.BottomNavigationBar;
import com.taldevia.flutter.libraries.material.Drawer;
import com.taldevia.flutter.libraries.material.DropdownButton;
import com.taldevia.flutter.libraries.material.DropdownButtonHideUnderline;
import com.taldevia.flutter.libraries.material.DropdownMenuItem;
import com.taldevia.flutter.libraries.material.FlatButton;
import com.taldevia.flutter.libraries.material.IconButton;
import com.taldevia.flutter.libraries.material.MaterialApp;
import com.taldevia.flutter.libraries.material.PopupMenuButton;
import com.taldevia.flutter.libraries.material.PopupMenuItem;
import com.taldevia.flutter.libraries.material.RadioListTile;
import com.taldevia.flutter.libraries.material.RaisedButton;
import com.taldevia.flutter.libraries.material.Scaffold;
import com.taldevia.flutter.libraries.widgets.AsyncSnapshot;
import com.taldevia.flutter.libraries.widgets.BottomNavigationBarItem;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Center;
import com.taldevia.flutter.libraries.widgets.Column;
import com.taldevia.flutter.libraries.widgets.ConnectionState;
import com.taldevia.flutter.libraries.widgets.Container;
import com.taldevia.flutter.libraries.widgets.ErrorWidget;
import com.taldevia.flutter.libraries.widgets.Expanded;
import com.taldevia.flutter.libraries.widgets.Form;
import com.taldevia.flutter.libraries.widgets.FutureBuilder;
import com.taldevia.flutter.libraries.widgets.GestureDetector;
import com.taldevia.flutter.libraries.widgets.GlobalKey;
import com.taldevia.flutter.libraries.widgets.GridView;
import com.taldevia.flutter.libraries.widgets.IndexedWidgetBuilder;
import com.taldevia.flutter.libraries.widgets.ListView;
import com.taldevia.flutter.libraries.widgets.Padding;
import com.taldevia.flutter.libraries.widgets.Row;
import com.taldevia.flutter.libraries.widgets.SizedBox;
import com.taldevia.flutter.libraries.widgets.State;
import com.taldevia.flutter.libraries.widgets.StatefulWidget;
import com.taldevia.flutter.libraries.widgets.StatelessWidget;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.flutter.taldevia.util.Dart;

final class Element implements BuildContext
{
	final FlutterHost host;
	final Element parent;
	final int depth;
	Widget widget;
	State<?> state;
	List<Element> children = new ArrayList<>();
	boolean dirty;
	boolean mounted = true;
	// A MaterialApp's navigator, a TextField's text when it has no controller, the future a FutureBuilder watches
	HostNavigator navigator;
	String text = "";
	private Future<?> future;

	private Element(FlutterHost aHost, Element aParent, Widget aWidget)
	{
		host = aHost;
		parent = aParent;
		depth = aParent == null ? 0 : aParent.depth + 1;
		widget = aWidget;
	}

	static Element mount(FlutterHost aHost, Element aParent, Widget aWidget)
	{
		Element anElement = new Element(aHost, aParent, aWidget);
		anElement.rebuild();
		return anElement;
	}

	Element child(int anIndex)
	{
		return anIndex < children.size() ? children.get(anIndex) : null;
	}

	void rebuild()
	{
		List<Widget> someWidgets;
		try
		{
			someWidgets = build();
		}
		catch (RuntimeException e)
		{
			host.report(e);
			someWidgets = Arrays.asList(new ErrorWidget(FlutterHost.describe(e)));
		}
		dirty = false;
		List<Element> someChildren = new ArrayList<>();
		for (int i = 0; i < Math.max(children.size(), someWidgets.size()); i++)
		{
			someChildren.add(updateChild(child(i), i < someWidgets.size() ? someWidgets.get(i) : null));
		}
		children = someChildren;
	}

	// Keeps the element (and its state) while the same widget class stands at the same place, as Flutter does
	private Element updateChild(Element anOld, Widget aWidget)
	{
		if (aWidget == null)
		{
			if (anOld != null)
			{
				anOld.unmount();
			}
			return null;
		}
		if (anOld != null)
		{
			if (anOld.widget == aWidget)
			{
				return anOld;
			}
			// Children are matched only by index and widget class. Unlike Flutter's
			// Widget.canUpdate, keys are not compared here, so a keyed child that moves to an
			// index where the same class stood takes over that element and its state. A route
			// widget is always mounted afresh.
			if (anOld.widget.getClass() == aWidget.getClass() && !(aWidget instanceof HostNavigator.RouteWidget))
			{
				anOld.update(aWidget);
				return anOld;
			}
			anOld.unmount();
		}
		return mount(host, this, aWidget);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void update(Widget aWidget)
	{
		widget = aWidget;
		// The new widget goes straight to the state without a call to didUpdateWidget, which
		// Flutter's StatefulElement makes before it rebuilds.
		if (state != null)
		{
			((State) state).widget = (StatefulWidget) aWidget;
		}
		rebuild();
	}

	void unmount()
	{
		mounted = false;
		for (Element aChild : children)
		{
			if (aChild != null)
			{
				aChild.unmount();
			}
		}
		if (state != null)
		{
			host.states.remove(state);
			state.dispose();
			if (widget instanceof Form && ((Form) widget).params.key instanceof GlobalKey && ((GlobalKey<?>) ((Form) widget).params.key).currentState == state)
			{
				((GlobalKey<?>) ((Form) widget).params.key).currentState = null;
			}
		}
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private List<Widget> build()
	{
		Widget w = widget;
		if (w instanceof StatefulWidget)
		{
			if (state == null)
			{
				State aState = ((StatefulWidget) w).createState();
				aState.widget = (StatefulWidget) w;
				state = aState;
				host.states.put(aState, this);
				aState.initState();
			}
			// Only a Form's GlobalKey gets currentState set here. In Flutter, a GlobalKey on any
			// stateful widget reports that widget's state.
			if (w instanceof Form && ((Form) w).params.key instanceof GlobalKey)
			{
				((GlobalKey) ((Form) w).params.key).currentState = state;
			}
			return list(state.build(this));
		}
		if (w instanceof StatelessWidget)
		{
			return list(((StatelessWidget) w).build(this));
		}
		if (w instanceof FutureBuilder)
		{
			FutureBuilder.FutureBuilderCreateParams p = ((FutureBuilder<?>) w).params;
			return list(p.builder.call(this, snapshot(p.future)));
		}
		if (w instanceof MaterialApp)
		{
			MaterialApp.MaterialAppCreateParams p = ((MaterialApp) w).params;
			if (navigator == null || navigator.isHome != (p.home != null))
			{
				navigator = new HostNavigator(this, p);
			}
			else if (p.home != null)
			{
				navigator.setHome(p.home);
			}
			return new ArrayList<>(navigator.routes);
		}
		if (w instanceof HostNavigator.RouteWidget)
		{
			return list(((HostNavigator.RouteWidget) w).page(this));
		}
		if (w instanceof Scaffold)
		{
			Scaffold.ScaffoldCreateParams p = ((Scaffold) w).params;
			return list(p.appBar, p.body, p.drawer, p.bottomNavigationBar);
		}
		if (w instanceof AppBar)
		{
			return list(((AppBar) w).params.title, ((AppBar) w).params.actions);
		}
		if (w instanceof AlertDialog)
		{
			AlertDialog.AlertDialogCreateParams p = ((AlertDialog) w).params;
			return list(p.title, p.content, p.actions);
		}
		if (w instanceof DropdownButton)
		{
			return list(((DropdownButton) w).params.hint, ((DropdownButton) w).params.items);
		}
		if (w instanceof Column)
		{
			return new ArrayList<>(((Column) w).params.children);
		}
		if (w instanceof Row)
		{
			return new ArrayList<>(((Row) w).params.children);
		}
		if (w instanceof ListView)
		{
			ListView aList = (ListView) w;
			return aList.builderParams == null ? new ArrayList<>(aList.params.children) : items(aList.builderParams.itemCount, aList.builderParams.itemBuilder);
		}
		if (w instanceof GridView)
		{
			return items(((GridView) w).builderParams.itemCount, ((GridView) w).builderParams.itemBuilder);
		}
		if (w instanceof BottomNavigationBar)
		{
			List<Widget> someIcons = new ArrayList<>();
			for (BottomNavigationBarItem anItem : ((BottomNavigationBar) w).params.items)
			{
				someIcons.add(anItem.params.icon);
			}
			return someIcons;
		}
		return list(singleChild(w));
	}

	private static Widget singleChild(Widget w)
	{
		if (w instanceof Center)
		{
			return ((Center) w).params.child;
		}
		if (w instanceof Padding)
		{
			return ((Padding) w).params.child;
		}
		if (w instanceof Expanded)
		{
			return ((Expanded) w).params.child;
		}
		if (w instanceof SizedBox)
		{
			return ((SizedBox) w).params.child;
		}
		if (w instanceof Container)
		{
			return ((Container) w).params.child;
		}
		if (w instanceof GestureDetector)
		{
			return ((GestureDetector) w).params.child;
		}
		if (w instanceof Drawer)
		{
			return ((Drawer) w).params.child;
		}
		if (w instanceof DropdownButtonHideUnderline)
		{
			return ((DropdownButtonHideUnderline) w).params.child;
		}
		if (w instanceof DropdownMenuItem)
		{
			return ((DropdownMenuItem) w).params.child;
		}
		if (w instanceof FlatButton)
		{
			return ((FlatButton) w).params.child;
		}
		if (w instanceof RaisedButton)
		{
			return ((RaisedButton) w).params.child;
		}
		if (w instanceof IconButton)
		{
			return ((IconButton) w).params.icon;
		}
		if (w instanceof PopupMenuButton)
		{
			return ((PopupMenuButton) w).params.child;
		}
		if (w instanceof PopupMenuItem)
		{
			return ((PopupMenuItem<?>) w).params.child;
		}
		if (w instanceof RadioListTile)
		{
			return ((RadioListTile<?>) w).params.title;
		}
		return null;
	}

	// Single widgets and lists, in order; null widgets keep their place
	private static List<Widget> list(Object... someParts)
	{
		List<Widget> someWidgets = new ArrayList<>();
		for (Object aPart : someParts)
		{
			if (aPart instanceof List)
			{
				for (Object aWidget : (List<?>) aPart)
				{
					someWidgets.add((Widget) aWidget);
				}
			}
			else
			{
				someWidgets.add((Widget) aPart);
			}
		}
		return someWidgets;
	}

	// A builder list builds every item
	private List<Widget> items(int aCount, IndexedWidgetBuilder aBuilder)
	{
		List<Widget> someItems = new ArrayList<>();
		// Every item from 0 to aCount - 1 is built at once. Flutter's builder lists build only the
		// items near the visible area.
		for (int i = 0; i < aCount; i++)
		{
			someItems.add(aBuilder.call(this, i));
		}
		return someItems;
	}

	// The snapshot of the watched future; when it completes later, only this FutureBuilder is built again
	private AsyncSnapshot<Object> snapshot(Future<?> aFuture)
	{
		if (aFuture != future)
		{
			future = aFuture;
			if (aFuture != null && !aFuture.isCompleted())
			{
				aFuture.thenAccept(aValue -> completed(aFuture)).catchError(anError -> completed(aFuture));
			}
		}
		if (aFuture == null)
		{
			return new AsyncSnapshot<>(ConnectionState.none, null);
		}
		// A future that has already completed when it is first watched comes out done on the first
		// build. Flutter's FutureBuilder instead starts in waiting and sees the result only after
		// the future's callbacks have run.
		if (!aFuture.isCompleted())
		{
			return new AsyncSnapshot<>(ConnectionState.waiting, null);
		}
		return new AsyncSnapshot<>(ConnectionState.done, aFuture.getError() == null ? Dart.await(aFuture) : null, aFuture.getError());
	}

	private void completed(Future<?> aFuture)
	{
		if (mounted && future == aFuture)
		{
			host.markNeedsBuild(this);
		}
	}
}
