package com.taldevia.applicationuiflutter.view.entity.action.list.action.filter;

import com.taldevia.applicationui.component.event.click.ClickProcessor;
import com.taldevia.applicationuiflutter.LayoutUtil;
import com.taldevia.applicationuiflutter.component.panel.FlutterPanelStateful;
import com.taldevia.applicationuiflutter.component.text.FlutterText;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.entity.action.list.AbstractListPanel;
import com.taldevia.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.flutter.libraries.rendering.CrossAxisAlignment;
import com.taldevia.flutter.libraries.rendering.MainAxisAlignment;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.callback.VoidCallBack;
import com.taldevia.util.Util;

import java.io.Serializable;
import java.util.logging.Logger;

/**
 * 
 * Editor that shows a dialog once enabled from a list panel
 *
 */
public abstract class AbstractDialogEditor extends FlutterPanelStateful
{
	/**
	 * Logger
	 */
	public static final Logger logger = Util.getLogger(AbstractDialogEditor.class.getName());
	
	/**
	 * List panel on which this is constructed
	 */
	private final AbstractListPanel listPanel;
	
	/**
	 * Constructor
	 * @param aListPanel list panel on which this form is construted
	 * @throws Exception in case of exception
	 */
	protected AbstractDialogEditor(AbstractListPanel aListPanel) throws Exception
	{
		this.listPanel = aListPanel;
	}

	/**
	 * @return the listPanel
	 */
	public AbstractListPanel getListPanel()
	{
		return listPanel;
	}

	/**
	 * @return the dialog to show
	 * @throws Exception in case of exception
	 */
	protected abstract FlutterPanelStateful createDialog() throws Exception;
	
	/**
	 * @return the title to link to the configuration
	 */
	protected abstract String getDoTitle();
	
	/**
	 * @return the key of the interaction with which this is linked
	 */
	protected abstract ButtonKey getDoButtonKey();

	/**
	 * Show the dialog created by this editor
	 * @param aContext build context 
	 * @throws Exception in case of exception
	 */
	@SuppressWarnings("serial")
	private void showDialog(BuildContext aContext) throws Exception
	{
		// createDialog runs on every showing, so the dialog's state carries over only if the
		// subclass returns a kept instance.
		FlutterPanelStateful aDialog = createDialog();
		// Repaints this editor through the callback. The Serializable cast lets the callback be
		// serialized with the panel.
		LayoutUtil.showDialog(aContext, aDialog, (VoidCallBack & Serializable) () -> repaint());
	}
	
	/**
	 * Perform actions on the model or the server to enable this editor
	 * @param aContext build context
	 * @param onSuccess callback to invoke if the model is correctly updated
	 * @throws Exception in case of exception
	 */
	protected abstract void internalEnable(BuildContext aContext, VoidCallBack onSuccess) throws Exception;

	/**
	 * Enable this editor, then show its dialog
	 * @param aContext build context
	 * @throws Exception in case of exception
	 */
	@SuppressWarnings("serial")
	private void enable(BuildContext aContext) throws Exception
	{
		// The dialog is shown only once internalEnable invokes onSuccess. If it never does, for
		// instance on a failed update, no dialog appears.
		internalEnable(aContext, (VoidCallBack & Serializable) () ->
		{
			try
			{
				showDialog(aContext);
			}
			catch (Exception e)
			{
				// A failure while creating or showing the dialog is logged and does not propagate
				// to internalEnable's caller.
				Util.logError(logger, e);
			}
		});
	}
	
	/* (non-Javadoc)
	 * @see com.taldevia.flutter.libraries.widgets.Widget#build(com.taldevia.flutter.libraries.widgets.BuildContext)
	 */
	@SuppressWarnings("serial")
	@Override
	public final Widget build(BuildContext context)
	{
		try
		{
			// Always a single button. Its click runs enable with the click's own context, not this
			// build context.
			return LayoutUtil.createRow(MainAxisAlignment.start, CrossAxisAlignment.start,
					FlutterStage.getStage().getComponentProvider().buildInteractionWithLabel(InteractionComponentType.BUTTON, null, getDoButtonKey(), getDoTitle(), (ClickProcessor & Serializable) (aContext) -> enable(aContext)).buildComponent("button-enable", context));
		}
		catch (Exception e)
		{
			// A build failure renders the exception message as text instead of throwing out of
			// build.
			e.printStackTrace();
			return new FlutterText(e.getMessage());
		}
	}
}
