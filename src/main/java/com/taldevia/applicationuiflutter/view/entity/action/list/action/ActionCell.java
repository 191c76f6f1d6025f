/*
 * Draws the per-row action cell for one entity in a list: a row holding a vertical stack of image
 * buttons and a second, horizontal container that nothing in this class fills. The buttons come
 * from createButtonList, which checks the canDisplay, canEdit and canDelete hooks and then calls
 * the matching instance builder. Each instance builder hands this cell's form and entity to a
 * static builder, so other code can make the same buttons without a cell. Each button's click
 * handler navigates through the form's view navigator using the entity's name and id. If building
 * fails, the cell shows the exception message as text.
 */
package com.taldevia.applicationuiflutter.view.entity.action.list.action;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationui.component.event.click.ClickProcessor;
import com.taldevia.applicationui.component.orientation.UIOrientation;
import com.taldevia.applicationuiflutter.LayoutUtil;
import com.taldevia.applicationuiflutter.component.list.ComponentList;
import com.taldevia.applicationuiflutter.component.panel.FlutterPanel;
import com.taldevia.applicationuiflutter.component.text.FlutterText;
import com.taldevia.applicationuiflutter.interaction.IFlutterInteraction;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.IFlutterView;
import com.taldevia.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.flutter.libraries.rendering.CrossAxisAlignment;
import com.taldevia.flutter.libraries.rendering.MainAxisAlignment;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.flutter.taldevia.annotation.DartName;
import com.taldevia.util.collection.CollectionUtil;

import java.io.Serializable;
import java.util.ArrayList;

public class ActionCell extends FlutterPanel
{
    private final IFlutterView currentForm;
    private final FrontendEntity object;

    /**
     * Both values are stored as given, with no null check; the click handlers read them only when
     * a button is pressed.
     */
    protected ActionCell(IFlutterView aCurrentForm, FrontendEntity anObject)
        throws Exception
    {
        currentForm = aCurrentForm;
        object = anObject;
    }
    
    @Override
    public Widget build(BuildContext context)
    {
        try
        {
            ComponentList aButtonComponentList = FlutterStage.getStage().getComponentProvider().buildEmptyContainer("button-list", UIOrientation.VERTICAL);
            ArrayList<IFlutterInteraction> aButtonList = createButtonList();
            // The base createButtonList never returns null, but an override might; this guard
            // skips the loop for null as well as for an empty list.
            if (!CollectionUtil.isEmptyOrNull(aButtonList))
            {
                // Each interaction builds its widget under the key "interaction" with the current
                // context; the cast assumes buildComponent returns a Widget.
                for (IFlutterInteraction aButton : aButtonList)
                    aButtonComponentList.addComponent((Widget)aButton.buildComponent("interaction", context));
            }
        
            // This container is created empty and still placed in the row after the buttons.
            ComponentList aSupplyButtonComponentList = FlutterStage.getStage().getComponentProvider().buildEmptyContainer("supply-button-list", UIOrientation.HORIZONTAL);
            
            return LayoutUtil.createRow(MainAxisAlignment.start, CrossAxisAlignment.center, aButtonComponentList, aSupplyButtonComponentList);
        }
        catch (Exception e)
        {
            // Any exception from the provider, the builders or a hook ends up here, so the cell
            // shows the message as text instead of the exception leaving build.
            e.printStackTrace();
            return new FlutterText(e.getMessage());
        }
    }
    
    public IFlutterView getCurrentForm()
    {
        return currentForm;
    }

    public FrontendEntity getObject()
    {
        return object;
    }

    /**
     * Buttons are added in a fixed order: display, edit, delete. A button is added only if its
     * hook returns true and its builder returns non-null; a subclass with canDelete returning
     * false gets at most two entries.
     */
    protected ArrayList<IFlutterInteraction> createButtonList()
        throws Exception
    {
        ArrayList<IFlutterInteraction> aButtonList = new ArrayList<IFlutterInteraction>();
        if (canDisplay())
        {
            IFlutterInteraction anInteraction = buildDisplayLink();
            if (anInteraction != null)
                aButtonList.add(anInteraction);
        }
        
        if (canEdit())
        {
            IFlutterInteraction anInteraction = buildEditLink();
            if (anInteraction != null)
                aButtonList.add(anInteraction);
        }
        
        if (canDelete())
        {
            IFlutterInteraction anInteraction = buildDeleteLink();
            if (anInteraction != null)
                aButtonList.add(anInteraction);
        }
        return aButtonList;
    }
    
    /**
     * All three hooks return true here, so the base cell offers every action; subclasses override
     * them to hide one.
     */
    protected boolean canDisplay()
    {
        return true;
    }

    protected boolean canEdit()
    {
        return true;
    }

    protected boolean canDelete()
    {
        return true;
    }

    /**
     * Overridable points that by default pass this cell's form and entity to the static builders.
     */
    protected IFlutterInteraction buildDisplayLink()
        throws Exception
    {
        return buildDisplayLink(currentForm, object);
    }

    protected IFlutterInteraction buildEditLink()
        throws Exception
    {
        return buildEditLink(currentForm, object);
    }

    protected IFlutterInteraction buildDeleteLink()
        throws Exception
    {
        return buildDeleteLink(currentForm, object);
    }

    /**
     * DartName gives this static overload its own name, staticBuildDisplayLink, because it shares
     * its Java name with the no-argument instance method.
     */
    @DartName(name="staticBuildDisplayLink")
    public static IFlutterInteraction buildDisplayLink(IFlutterView aCurrentForm, FrontendEntity anObject)
        throws Exception
    {
        // Builds an IMAGEBUTTON with the DISPLAY key and a null second argument. The handler is
        // cast to ClickProcessor & Serializable so the lambda object also implements Serializable.
        // It captures the form and the entity and reads the entity name and id only when clicked.
        return (IFlutterInteraction)FlutterStage.getStage().getComponentProvider().buildInteraction(InteractionComponentType.IMAGEBUTTON, null, ButtonKey.DISPLAY, 
            (ClickProcessor & Serializable)(context) -> 
            {
                aCurrentForm.getViewNavigator().navigateToDisplay((BuildContext)context, anObject.getEntityName(), anObject.getEntityId());
            });
    }

    @DartName(name="staticBuildEditLink")
    public static IFlutterInteraction buildEditLink(IFlutterView aCurrentForm, FrontendEntity anObject)
        throws Exception
    {
        // Same as the display builder, but with the EDIT key and navigateToEdit.
        return (IFlutterInteraction)FlutterStage.getStage().getComponentProvider().buildInteraction(InteractionComponentType.IMAGEBUTTON, null, ButtonKey.EDIT, 
            (ClickProcessor & Serializable)(context) -> 
            {
                aCurrentForm.getViewNavigator().navigateToEdit((BuildContext)context, anObject.getEntityName(), anObject.getEntityId());
            });
    }

    @DartName(name="staticBuildDeleteLink")
    public static IFlutterInteraction buildDeleteLink(IFlutterView aCurrentForm, FrontendEntity anObject)
        throws Exception
    {
        // Same as the display builder, but with the DELETE key and navigateToDelete. The click
        // only navigates; this code deletes nothing.
        return (IFlutterInteraction)FlutterStage.getStage().getComponentProvider().buildInteraction(InteractionComponentType.IMAGEBUTTON, null, ButtonKey.DELETE, 
            (ClickProcessor & Serializable)(context) -> 
            {
                aCurrentForm.getViewNavigator().navigateToDelete((BuildContext)context, anObject.getEntityName(), anObject.getEntityId());
            });
    }
}
