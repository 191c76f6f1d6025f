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
 * Editor that shows a validation dialog and may be cancelled or edited once enabled
 *
 */
public abstract class AbstractValidationDialogEditor extends FlutterPanelStateful
{
	/**
	 * Logger
	 */
	public static final Logger logger = Util.getLogger(AbstractValidationDialogEditor.class.getName());
	
	/**
	 * List panel on which this is constructed
	 */
	private final AbstractListPanel listPanel;
	
	/**
	 * Constructor
	 * @param aListPanel list panel on which this form is construted
	 * @throws Exception in case of exception
	 */
	protected AbstractValidationDialogEditor(AbstractListPanel aListPanel) throws Exception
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
	 * @return whether the editor may cancel this filter
	 */
	protected boolean isCancellable()
	{
		// An override returning false keeps build on the enable button alone, so an enabled filter
		// then offers neither cancel nor edit.
		return true;
	}
	
	/**
	 * @return the title to link to the cancel function
	 */
	protected String getCancelTitle()
	{
		return "Annuler";
	}

	/**
	 * @return the title to link to the edit function
	 */
	protected String getEditTitle()
	{
		return "Editer";
	}
	
	/**
	 * @return the title to link to the enabling of the process
	 */
	protected abstract String getDoTitle();
	
	/**
	 * @return the key of the interaction with which this is linked
	 */
	protected abstract ButtonKey getDoButtonKey();

	/**
	 * @return whether this filter is enabled on the field
	 */
	protected abstract boolean isEnabled();
	
	/**
	 * Show the dialog created by this editor
	 * @param aContext build context 
	 * @throws Exception in case of exception
	 */
	@SuppressWarnings("serial")
	private void showDialog(BuildContext aContext) throws Exception
	{
		FlutterPanelStateful aDialog = createDialog();
		// The first callback only repaints this editor. The second validates using this same
		// dialog instance, so internalValidate reads what the user entered in it.
		LayoutUtil.showValidationAlertDialog(aContext, aDialog, (VoidCallBack & Serializable) () -> this.repaint(), (VoidCallBack & Serializable) () ->
		{
			try
			{
				validate(aContext, aDialog);
			}
			catch (Exception e)
			{
				// A validation failure is logged only. The repaints in validate happen solely
				// through onSuccess.
				Util.logError(logger, e);
			}
		});
	}
	
	/**
	 * Perform actions on the model or the server to enable this filter
	 * @param aContext build context
	 * @param onSuccess callback to invoke if the model is correctly updated
	 * @throws Exception in case of exception
	 */
	protected abstract void internalEnable(BuildContext aContext, VoidCallBack onSuccess) throws Exception;

	/**
	 * Set this filter to be enabled, then show its dialog
	 * @param aContext build context
	 * @throws Exception in case of exception
	 */
	@SuppressWarnings("serial")
	private void enable(BuildContext aContext) throws Exception
	{
		// The dialog opens only after internalEnable invokes onSuccess. Without that call, nothing
		// is shown.
		internalEnable(aContext, (VoidCallBack & Serializable) () ->
		{
			try
			{
				showDialog(aContext);
			}
			catch (Exception e)
			{
				Util.logError(logger, e);
			}	
		});
	}
	
	/**
	 * Edit this filter
	 * @param aContext build context
	 * @throws Exception in case of exception 
	 */
	private final void edit(BuildContext aContext) throws Exception
	{
		// Skips internalEnable and opens a freshly created dialog directly, so it is reached only
		// from the enabled state shown by build.
		showDialog(aContext);
	}
	
	/**
	 * Perform actions on the model or the server to cancel this filter
	 * @param aContext build context
	 * @param onSuccess callback to invoke if the model is correctly updated
	 * @throws Exception in case of exception
	 */
	protected abstract void internalCancel(BuildContext aContext, VoidCallBack onSuccess) throws Exception;

	/**
	 * Cancel
	 * @param aContext build context
	 * @throws Exception in case of exception
	 */
	@SuppressWarnings("serial")
	private void cancel(BuildContext aContext) throws Exception
	{
		// On success, both this editor and the list panel repaint, so the buttons switch back and
		// the list reflects the removed filter.
		internalCancel(aContext, (VoidCallBack & Serializable) () ->
		{
			repaint();
			getListPanel().repaint();
		});
	}
	
	/**
	 * Perform actions on the model or the server to validate this filter
	 * @param aContext build context
	 * @param aDialog dialog by which the validation must be done
	 * @param onSuccess callback to invoke if the model is correctly updated
	 * @throws Exception in case of exception
	 */
	protected abstract void internalValidate(BuildContext aContext, FlutterPanelStateful aDialog, VoidCallBack onSuccess) throws Exception;

	/**
	 * Validate this filter
	 * @param aContext build context
	 * @param aDialog to validate
	 * @throws Exception in case of exception
	 */
	@SuppressWarnings("serial")
	private void validate(BuildContext aContext, FlutterPanelStateful aDialog) throws Exception
	{
		// On success, both this editor and the list panel repaint, so the list reflects the
		// validated filter.
		internalValidate(aContext, aDialog, (VoidCallBack & Serializable) () ->
		{
			repaint();
			getListPanel().repaint();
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
			// Cancel and Edit replace the enable button only when the filter is both enabled and
			// cancellable. Otherwise the enable button shows, even for an enabled filter.
			if (isEnabled() && isCancellable())
			{
				return LayoutUtil.createRow(MainAxisAlignment.start, CrossAxisAlignment.start,
						new Widget[]{FlutterStage.getStage().getComponentProvider().buildInteractionWithLabel(InteractionComponentType.BUTTON, null, ButtonKey.CANCEL, getCancelTitle(), (ClickProcessor & Serializable) (aContext) -> cancel((BuildContext) aContext)).buildComponent("button-cancel", context),
						FlutterStage.getStage().getComponentProvider().buildInteractionWithLabel(InteractionComponentType.BUTTON, null, ButtonKey.EDIT, getEditTitle(), (ClickProcessor & Serializable) (aContext) -> edit((BuildContext) aContext)).buildComponent("button-edit", context)});
			}
			else
			{
				return LayoutUtil.createRow(MainAxisAlignment.start, CrossAxisAlignment.start,
						FlutterStage.getStage().getComponentProvider().buildInteractionWithLabel(InteractionComponentType.BUTTON, null, getDoButtonKey(), getDoTitle(), (ClickProcessor & Serializable) (aContext) -> enable((BuildContext) aContext)).buildComponent("button-enable", context));
			}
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
