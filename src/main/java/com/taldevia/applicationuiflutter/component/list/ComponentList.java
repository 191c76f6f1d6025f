/*
 * A stateful widget that lays out a mutable list of child widgets as a column or a row, depending
 * on its orientation. The clear, add and remove methods change the list and then fire the widget's
 * change notifier. The state listens to that notifier from initState until dispose and answers
 * each change with an empty setState, so build runs again. Subclasses can override buildSeparator
 * to place a widget between neighbouring children.
 */
package com.taldevia.applicationuiflutter.component.list;

import com.taldevia.applicationui.component.orientation.UIOrientation;
import com.taldevia.applicationuiflutter.LayoutUtil;
import com.taldevia.flutter.libraries.foundation.ChangeNotifier;
import com.taldevia.flutter.libraries.rendering.CrossAxisAlignment;
import com.taldevia.flutter.libraries.rendering.MainAxisAlignment;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.State;
import com.taldevia.flutter.libraries.widgets.StatefulWidget;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.callback.VoidCallBack;

import java.util.ArrayList;
import java.util.List;

public class ComponentList extends StatefulWidget {
  private final UIOrientation orientation;
  /**
   * getComponents returns this live list, so changes made through it skip the notifier and show
   * only after some other rebuild.
   */
  private final List<Widget> components = new ArrayList<Widget>();
  private final ChangeNotifier changeNotifier = new ChangeNotifier();

  protected ComponentList(UIOrientation anOrientation) {
    this(anOrientation, null);
  }

  @Override
  public ComponentListState createState() {
    return new ComponentListState();
  }

  /**
   * A null list gives an empty widget. A non-null list is copied, so later changes to the caller's
   * list are not seen here.
   */
  protected ComponentList(UIOrientation anOrientation, List<Widget> aComponents) {
    orientation = anOrientation;
    if (aComponents != null) {
      components.addAll(aComponents);
    }
  }

  public UIOrientation getOrientation() {
    return orientation;
  }

  public List<Widget> getComponents() {
    return components;
  }

  public ChangeNotifier getChangeNotifier() {
    return this.changeNotifier;
  }

  public void clear() {
    components.clear();
    changeNotifier.notifyListeners();
  }

  public void addComponent(Widget aComponent) {
    components.add(aComponent);
    changeNotifier.notifyListeners();
  }

  public void removeComponent(Widget aComponent) {
    // Removes only the first equal element, and notifies even when nothing was removed.
    components.remove(aComponent);
    changeNotifier.notifyListeners();
  }

  /**
   * Null means no separator is inserted.
   */
  protected Widget buildSeparator() {
    return null;
  }

  public class ComponentListState extends State<ComponentList> {
    /**
     * The list was already changed on the widget, so the empty setState only marks this state
     * dirty to force a rebuild.
     */
    private final VoidCallBack listener = () -> {
      setState(() -> {
      });
    };

    @Override
    public void initState() {
      super.initState();
      getWidget().getChangeNotifier().addListener(listener);
    }

    @Override
    public void dispose() {
      // The listener is removed before super.dispose so the notifier keeps no reference to a
      // disposed state.
      getWidget().getChangeNotifier().removeListener(listener);
      super.dispose();
    }

    public ComponentList getWidget() {
      return widget;
    }

    @Override
    public Widget build(BuildContext context) {
      // One separator instance is built per build and reused between every pair. For example,
      // children A, B, C give A, S, B, S, C; the i < size - 1 check keeps one from following the
      // last child.
      Widget aSeparator = getWidget().buildSeparator();
      List<? extends Widget> aWidgetList = getWidget().getComponents();
      List<Widget> aComponentList = new ArrayList<Widget>();
      for (int i = 0; i < aWidgetList.size(); i++) {
        Widget aWidget = aWidgetList.get(i);
        aComponentList.add(aWidget);
        if (aSeparator != null && i < aWidgetList.size() - 1) {
          aComponentList.add(aSeparator);
        }
      }

      // Vertical packs children at the start of the column. Any other orientation becomes a row
      // centered on its main axis.
      if (getWidget().getOrientation() == UIOrientation.VERTICAL) {
        return LayoutUtil.createColumn(MainAxisAlignment.start, CrossAxisAlignment.center, aComponentList);
      } else {
        return LayoutUtil.createRow(MainAxisAlignment.center, CrossAxisAlignment.center, aComponentList);
      }
    }
  }
}
