/*
 * Builds a tree of menus from an interaction tree and shows it as a popup menu button. The
 * constructor walks the tree's direct children, making each child that has children of its own
 * into a nested BranchMenu by recursion and each leaf into a SheetMenu, and stores them in
 * childMenus; the add methods build the same structure by hand. At build time the content is the
 * button's label and each stored child becomes one popup item.
 */
package com.taldevia.applicationuiflutter.component.menu;

import com.taldevia.applicationui.interaction.InteractionTree;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.flutter.libraries.material.PopupMenuButton;
import com.taldevia.flutter.libraries.material.PopupMenuEntry;
import com.taldevia.flutter.libraries.material.PopupMenuItem;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Center;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.flutter.taldevia.util.JavaToDart;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides a popup menu.
 */
public class BranchMenu extends AbstractMenu {

    /* Private Properties */
    private final List<AbstractMenu> childMenus = new ArrayList<>();

    public BranchMenu(InteractionPosition aPosition, InteractionTree<Widget, BuildContext> anInteractionTree, BuildContext aClickData) throws Exception {
        // Only the root gets aPosition; nested branches and leaves are built with a null position.
        super(FlutterStage.getStage().getComponentProvider().buildInteractionTreeContent(null, aPosition, anInteractionTree, aClickData));
        if (anInteractionTree.hasChild()) {
            for (InteractionTree<Widget, BuildContext> aChild : anInteractionTree.getChilds()) {
                if (aChild.hasChild()) {
                    BranchMenu aBranchMenu = new BranchMenu(null, aChild, aClickData);
                    addMenu(aBranchMenu);
                } else {
                    SheetMenu aSheetMenu = new SheetMenu(FlutterStage.getStage().getComponentProvider().buildInteractionTreeContent(null, null, aChild, aClickData));
                    addMenu(aSheetMenu);
                }
            }
        }
    }

    public BranchMenu(Widget aContent) {
        super(aContent);
    }

    /**
     * Narrows the inherited getWidget result to BranchMenu so build and the item builder can read
     * childMenus and the content.
     */
    @Override
    protected BranchMenu getWidget() {
        return (BranchMenu) super.getWidget();
    }

    public void addMenu(AbstractMenu aMenu) {
        childMenus.add(aMenu);
    }

    public SheetMenu addSheetMenu(Widget aContent) {
        SheetMenu aSheetMenu = new SheetMenu(aContent);
        addMenu(aSheetMenu);
        return aSheetMenu;
    }

    public BranchMenu addBranchMenu(Widget aContent) {
        BranchMenu aBranchMenu = new BranchMenu(aContent);
        addMenu(aBranchMenu);
        return aBranchMenu;
    }

    @Override
    protected Widget build(BuildContext context) throws Exception {
        // onSelected is an empty handler, so choosing an item does nothing here; each item shows
        // the child menu widget itself, so a nested BranchMenu appears as its own popup button
        // inside the list.
        return new PopupMenuButton(PopupMenuButton.PopupMenuButtonCreateParams.instance()
                .onSelected(aSelectedMenu -> {/*Not supported*/})
                .child(new Center(Center.CenterCreateParams.instance().child(getWidget().getContent())))
                .enabled(Boolean.TRUE)
                .captureInheritedThemes(Boolean.TRUE)
                .itemBuilder(menuContext -> {
                    List<PopupMenuEntry<AbstractMenu>> aChildWidgetList = new ArrayList<PopupMenuEntry<AbstractMenu>>();
                    // The item list is built from childMenus as they stand each time the popup
                    // opens.
                    for (AbstractMenu child : getWidget().childMenus) {
                        aChildWidgetList.add(new PopupMenuItem(PopupMenuItem.PopupMenuItemCreateParams.instance().child(child).value(child)));
                    }
                    return JavaToDart.toList(aChildWidgetList);
                })
        );
    }
}
