/*
 * Leaf menu entry that shows its content widget directly, with getWidget narrowed to SheetMenu.
 */
package com.taldevia.applicationuiflutter.component.menu;

import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Widget;

/**
 * Provides a sheet menu.
 */
public class SheetMenu extends AbstractMenu {

    public SheetMenu(Widget aTree) {
        super(aTree);
    }

    @Override
    protected SheetMenu getWidget() {
        return (SheetMenu) super.getWidget();
    }

    @Override
    protected Widget build(BuildContext context) throws Exception {
        // Returns the stored content with no wrapper of its own.
        return getContent();
    }
}
