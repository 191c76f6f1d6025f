/*
 * Builds one named group of a menu tree as Flutter menu widgets. The group's key is translated (or
 * kept as is) and becomes a text header. The node's own interactions are added under it first,
 * then each child node recursively adds its own submenu. The String-id overload builds the root
 * menu, and the Dart-renamed overload builds nested entries under a parent menu.
 */
package com.taldevia.applicationuiflutter.interaction;

import com.taldevia.applicationui.interaction.IUIInteraction;
import com.taldevia.applicationui.interaction.InteractionNode;
import com.taldevia.applicationui.interaction.MenuType;
import com.taldevia.applicationuiflutter.component.menu.Menu;
import com.taldevia.applicationuiflutter.component.menu.RootMenu;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.flutter.taldevia.annotation.DartName;

public class FlutterInteractionNode extends InteractionNode<Widget, BuildContext> {

    public FlutterInteractionNode(FlutterInteractionNodeList aRootNodeList, String aKey) {
        super(aRootNodeList, aKey);
    }

    /**
     * Nested form: adds the header to the parent, which returns the child menu that receives this
     * node's interactions and sub-nodes.
     */
    @DartName(name = "buildMenuComponent")
    public void buildComponent(BuildContext aClickData, Menu aParentMenuItem) throws Exception {
        String aLabel = FlutterStage.getStage().getLabelProvider().getLabelWithDefaultValue(FlutterSession.getSession().getLanguage(), getKey(), getKey());
        aLabel = FlutterSession.getSession().processForReplacement(aLabel);
        Widget aHeader = FlutterStage.getStage().getComponentProvider().buildText("", aLabel);
        Menu aChildMenuItem = aParentMenuItem.addMenu(aHeader);
        buildInteractionListComponent(aClickData, aChildMenuItem);
        buildNodeListComponent(aClickData, aChildMenuItem);
    }

    /**
     * Root form; only MENU is supported, and any other menu type throws.
     */
    @Override
    public Widget buildComponent(String aComponentId, BuildContext aClickData, MenuType aMenuType) throws Exception {
        String aLabel = getKey();
        aLabel = FlutterStage.getStage().getLabelProvider().getLabelWithDefaultValue(FlutterSession.getSession().getLanguage(), aLabel, aLabel);
        aLabel = FlutterSession.getSession().processForReplacement(aLabel);
        Widget aHeader = FlutterStage.getStage().getComponentProvider().buildText("", aLabel);
        switch (aMenuType) {
            case MENU:
                RootMenu aMenuItem = new RootMenu(aHeader);
                // Interactions are added before sub-nodes, so a node's direct actions appear above
                // its submenus.
                buildInteractionListComponent(aClickData, aMenuItem);
                buildNodeListComponent(aClickData, aMenuItem);
                return aMenuItem;
            default:
                throw new Exception("Unhandled menu type(" + aMenuType + ")");
        }
    }

    private void buildInteractionListComponent(BuildContext aClickData, Menu aParentMenuItem) throws Exception {
        for (IUIInteraction<Widget, BuildContext> anInteraction : getInteractionList()) {
            // Every interaction is built with the id "interaction" and added as its own menu
            // entry.
            aParentMenuItem.addMenu(anInteraction.buildComponent("interaction", aClickData));
        }
    }

    private void buildNodeListComponent(BuildContext aClickData, Menu aParentMenuItem) throws Exception {
        // The cast requires each child node to be a FlutterInteractionNode, as
        // FlutterInteractionNodeList.createNode produces; any other type fails with
        // ClassCastException.
        for (InteractionNode<Widget, BuildContext> aNode : getNodeList()) {
            ((FlutterInteractionNode) aNode).buildComponent(aClickData, aParentMenuItem);
        }
    }
}
