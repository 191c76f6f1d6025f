/*
 * Lays out a tree of interactions and interaction nodes as Flutter widgets in a given orientation.
 * createNode ties each node to this list and makes it a FlutterInteractionNode. buildComponent
 * puts the built interaction section and the built node section into one container, leaving out
 * any section that is empty. Nodes are built with this list's menu type, which
 * FlutterInteractionNode supports only as MENU.
 */
package com.taldevia.applicationuiflutter.interaction;

import com.taldevia.applicationui.component.orientation.UIOrientation;
import com.taldevia.applicationui.interaction.IUIInteraction;
import com.taldevia.applicationui.interaction.InteractionNode;
import com.taldevia.applicationui.interaction.InteractionNodeList;
import com.taldevia.applicationui.interaction.MenuType;
import com.taldevia.applicationuiflutter.component.list.ComponentList;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.util.collection.CollectionUtil;

import java.util.List;

public class FlutterInteractionNodeList extends InteractionNodeList<Widget, BuildContext> {

    public FlutterInteractionNodeList(MenuType aMenuType) {
        super(aMenuType);
    }

    @Override
    public FlutterInteractionNode createNode(String aKey) {
        return new FlutterInteractionNode(this, aKey);
    }

    /**
     * The outer container holds zero, one or two children, with the interaction section always
     * before the node section.
     */
    @Override
    public Widget buildComponent(String aComponentId, BuildContext aClickData, UIOrientation anOrientation) throws Exception {
        ComponentList aComponentList = FlutterStage.getStage().getComponentProvider().buildEmptyContainer(aComponentId, anOrientation);
        Widget anInteractionListComponent = buildInteractionListComponent("interaction-list", aClickData, anOrientation);
        if (anInteractionListComponent != null) {
            aComponentList.addComponent(anInteractionListComponent);
        }
        Widget aNodeListComponent = buildNodeListComponent("node-list", aClickData, anOrientation);
        if (aNodeListComponent != null) {
            aComponentList.addComponent(aNodeListComponent);
        }
        return aComponentList;
    }

    /**
     * A single interaction is returned directly under the given id with no wrapper. With three
     * interactions, a container is built and each one is built with the id "interaction". An empty
     * or null list gives null.
     */
    private Widget buildInteractionListComponent(String aComponentId, BuildContext aClickData, UIOrientation anOrientation) throws Exception {
        List<IUIInteraction<Widget, BuildContext>> anInteractionList = getInteractionList();
        if (!CollectionUtil.isEmptyOrNull(anInteractionList)) {
            if (anInteractionList.size() == 1) {
                return anInteractionList.get(0).buildComponent(aComponentId, aClickData);
            } else {
                ComponentList aComponentList = FlutterStage.getStage().getComponentProvider().buildEmptyContainer(aComponentId, anOrientation);
                for (IUIInteraction<Widget, BuildContext> anInteraction : anInteractionList) {
                    Widget anInteractionComponent = anInteraction.buildComponent("interaction", aClickData);
                    aComponentList.addComponent(anInteractionComponent);
                }
                return aComponentList;
            }
        }
        return null;
    }

    /**
     * Same shape as the interaction section: one node is built directly, several are wrapped in a
     * container with the id "node", and none gives null.
     */
    private Widget buildNodeListComponent(String aComponentId, BuildContext aClickData, UIOrientation anOrientation) throws Exception {
        List<InteractionNode<Widget, BuildContext>> aNodeList = getNodeList();
        if (!CollectionUtil.isEmptyOrNull(aNodeList)) {
            if (aNodeList.size() == 1) {
                return aNodeList.get(0).buildComponent(aComponentId, aClickData, getMenuType());
            } else {
                ComponentList aComponentList = FlutterStage.getStage().getComponentProvider().buildEmptyContainer(aComponentId, anOrientation);
                for (InteractionNode<Widget, BuildContext> aNode : aNodeList) {
                    Widget aNodeComponent = aNode.buildComponent("node", aClickData, getMenuType());
                    aComponentList.addComponent(aNodeComponent);
                }
                return aComponentList;
            }
        }
        return null;
    }
}
