/*
 * Holds the single content widget of a stateful menu panel, set once at construction and exposed
 * through getContent.
 */
package com.taldevia.applicationuiflutter.component.menu;

import com.taldevia.applicationuiflutter.component.panel.FlutterPanelStateful;
import com.taldevia.flutter.libraries.widgets.Widget;

/**
 * Provides a menu.
 */
public abstract class AbstractMenu extends FlutterPanelStateful {

    /* Private Properties */
    private final Widget content;

    protected AbstractMenu(Widget aContent) {
        content = aContent;
    }

    public Widget getContent() {
        return content;
    }
}
