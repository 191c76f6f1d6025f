/*
 * Renders a workflow interaction as a Flutter link, button or image button. Each variant takes the
 * interaction's full label, translates it through the stage label provider in the session
 * language, and applies the session's replacement processing. It then passes the label and the
 * click processor to the matching widget. buildAsButton can hand off to buildAsImageButton
 * depending on platform, key and position.
 */
package com.taldevia.applicationuiflutter.interaction;

import com.taldevia.applicationui.component.event.click.ClickProcessor;
import com.taldevia.applicationui.interaction.UIInteraction;
import com.taldevia.applicationuiflutter.LayoutUtil;
import com.taldevia.applicationuiflutter.RunningEnv;
import com.taldevia.applicationuiflutter.component.button.Button;
import com.taldevia.applicationuiflutter.component.button.ImageButton;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.util.collection.CollectionUtil;

public class FlutterInteraction extends UIInteraction<Widget, BuildContext> implements IFlutterInteraction {

    /**
     * Key-only form; the casts on null pick the full constructor unambiguously between the String
     * and ButtonKey overloads.
     */
    public FlutterInteraction(InteractionComponentType aComponentType, InteractionPosition aPosition, ButtonKey aKey, ClickProcessor<BuildContext> aProcessor) {
        this(aComponentType, aPosition, aKey, (String) null, aProcessor);
    }

    public FlutterInteraction(InteractionComponentType aComponentType, InteractionPosition aPosition, String aPath, ClickProcessor<BuildContext> aProcessor) {
        this(aComponentType, aPosition, (ButtonKey) null, aPath, aProcessor);
    }

    public FlutterInteraction(InteractionComponentType aComponentType, InteractionPosition aPosition, ButtonKey aKey, String aPath, ClickProcessor<BuildContext> aProcessor) {
        super(aComponentType, aPosition, aKey, aPath, aProcessor);
    }

    @Override
    public Widget buildAsLink(String aComponentId, BuildContext aClickData) throws Exception {
        // Uses the label itself as the default, so an untranslated label is shown as written
        // instead of being dropped.
        String aLabel = getFullLabel();
        aLabel = FlutterStage.getStage().getLabelProvider().getLabelWithDefaultValue(FlutterSession.getSession().getLanguage(), aLabel, aLabel);
        aLabel = FlutterSession.getSession().processForReplacement(aLabel);
        return FlutterStage.getStage().getComponentProvider().buildLink(aComponentId, aLabel, getProcessor());
    }

    @Override
    public Widget buildAsImageButton(String aComponentId, BuildContext aClickData) throws Exception {
        String aLabel = getFullLabel();
        // Unlike buildAsLink, this uses getLabel with no default value.
        aLabel = FlutterStage.getStage().getLabelProvider().getLabel(FlutterSession.getSession().getLanguage(), aLabel);
        aLabel = FlutterSession.getSession().processForReplacement(aLabel);
        // Header image buttons get a null colour; all other positions use the layout's main
        // colour.
        if ((getPosition() != null) && CollectionUtil.paramContained(getPosition(), InteractionPosition.PAGE_HEADER)) {
            return new ImageButton(getKey(), aLabel, getProcessor(), null);
        }
        return new ImageButton(getKey(), aLabel, getProcessor(), LayoutUtil.getMainColor());
    }

    @Override
    public Widget buildAsButton(String aComponentId, BuildContext aClickData) throws Exception {
        // On non-web platforms, a keyed interaction whose position is none of drawer, footer or
        // form bottom becomes an icon button; every other case builds a text button.
        if (!RunningEnv.isWeb() && (getKey() != null) && (getPosition() != null) && !CollectionUtil.paramContained(getPosition(), InteractionPosition.PAGE_DRAWER, InteractionPosition.PAGE_FOOTER, InteractionPosition.FORM_BOTTOM)) {
            return buildAsImageButton(aComponentId, aClickData);
        }
        String aLabel = getFullLabel();
        aLabel = FlutterStage.getStage().getLabelProvider().getLabel(FlutterSession.getSession().getLanguage(), aLabel);
        aLabel = FlutterSession.getSession().processForReplacement(aLabel);
        return new Button(getKey(), aLabel, getProcessor(), LayoutUtil.getMainColor());
    }
}
