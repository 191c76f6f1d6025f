/*
 * Shows a button row with a translated title followed by an icon. The label key is the given name,
 * or the button key's own key when no name is given. The icon comes from the image provider for
 * that button key, or is a lens icon when there is no key, and both title and icon use the color
 * when one is set.
 */
package com.taldevia.applicationuiflutter.component.menu;

import com.taldevia.applicationuiflutter.LayoutUtil;
import com.taldevia.applicationuiflutter.component.panel.FlutterPanel;
import com.taldevia.applicationuiflutter.component.title.FlutterTitle;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.flutter.dart.dart_ui.Color;
import com.taldevia.flutter.libraries.material.Icons;
import com.taldevia.flutter.libraries.rendering.CrossAxisAlignment;
import com.taldevia.flutter.libraries.rendering.MainAxisAlignment;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Icon;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.util.string.StringUtil;

/**
 * Provides a branch menu button.
 */
public class BranchMenuButton extends FlutterPanel {

    /* Private Properties */
    private final ButtonKey buttonKey;
    private final String name;
    private final Color color;

    public BranchMenuButton(ButtonKey aButtonKey, String aName, Color aColor) {
        buttonKey = aButtonKey;
        // When aName is empty or null the name comes from buttonKey, so at least one of the two
        // must be given.
        if (StringUtil.isEmptyOrNull(aName) == false) {
            name = aName;
        } else {
            name = buttonKey.getKey();
        }
        color = aColor;
    }

    protected Widget getTitleComponent() {
        // The name is both the label key and its default, so a name with no label in the session
        // language is shown unchanged.
        String aTitle = FlutterStage.getStage().getLabelProvider().getLabelWithDefaultValue(FlutterSession.getSession().getLanguage(), name, name);
        if (color != null) {
            return new FlutterTitle(aTitle, color);
        } else {
            // Without a color the title is built by the component provider, passing an empty
            // string as the first argument.
            return FlutterStage.getStage().getComponentProvider().buildTitle("", aTitle);
        }
    }

    protected Widget getImageComponent() {
        if (buttonKey != null) {
            if (color != null) {
                return new Icon(FlutterStage.getStage().getImageProvider().getButtonIcon(buttonKey), Icon.IconCreateParams.instance().color(color));
            } else {
                return new Icon(FlutterStage.getStage().getImageProvider().getButtonIcon(buttonKey));
            }
        } else {
            if (color != null) {
                return new Icon(Icons.lens, Icon.IconCreateParams.instance().color(color));
            } else {
                return new Icon(Icons.lens);
            }
        }
    }

    @Override
    public Widget build(BuildContext context) {
        // The row lists the title first, so the icon is placed after it.
        Widget anImage = getImageComponent();
        Widget aTitle = getTitleComponent();
        return LayoutUtil.createRow(MainAxisAlignment.center, CrossAxisAlignment.center, new Widget[]{aTitle, anImage});
    }
}
