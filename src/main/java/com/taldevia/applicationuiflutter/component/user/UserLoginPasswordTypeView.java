/*
 * Stateful login form for a user entity. It lays out a column of title and input pairs for the
 * login email and the password, followed by a keep-connected checkbox. Both text inputs are bound
 * directly to the FrontendUserEntity through FlutterModel getter and setter lambdas, which convert
 * between the user's typed values and strings on every read and write. The checkbox state lives in
 * this panel's keepConnected field and is redrawn through repaint. The inputs write to the user
 * entity, not to this panel's login and password fields.
 */
package com.taldevia.applicationuiflutter.component.user;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationfrontend.domain.FrontendUserEntity;
import com.taldevia.applicationuiflutter.LayoutUtil;
import com.taldevia.applicationuiflutter.component.panel.FlutterPanelStateful;
import com.taldevia.applicationuiflutter.component.text.FlutterText;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.visualization.component.edition.EditTextEmail;
import com.taldevia.applicationuiflutter.visualization.component.edition.EditTextPassword;
import com.taldevia.applicationuiflutter.visualization.component.select.model.FlutterModel;
import com.taldevia.datatype.email.Email;
import com.taldevia.datatype.password.Password;
import com.taldevia.datatype.util.converter.EmailConverter;
import com.taldevia.datatype.util.converter.StringConverter;
import com.taldevia.flutter.libraries.material.Checkbox;
import com.taldevia.flutter.libraries.rendering.CrossAxisAlignment;
import com.taldevia.flutter.libraries.rendering.MainAxisAlignment;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Widget;

public class UserLoginPasswordTypeView extends FlutterPanelStateful
{
	////////////////////////////////////////////////////////////////////////////////////////////////
	// Attributes
	////////////////////////////////////////////////////////////////////////////////////////////////

	private final FrontendUserEntity user;

	private Email login = null;

	private Password password = null;

	/**
	 * It starts as FALSE, so the checkbox gets a non-null value on its first build.
	 */
	private Boolean keepConnected = Boolean.FALSE;

	////////////////////////////////////////////////////////////////////////////////////////////////
	// Constructor
	////////////////////////////////////////////////////////////////////////////////////////////////

	public UserLoginPasswordTypeView(FrontendUserEntity aUser) throws Exception
	{
		user = aUser;
	}

	////////////////////////////////////////////////////////////////////////////////////////////////
	// Private Methods
	////////////////////////////////////////////////////////////////////////////////////////////////

	private EditTextEmail buildEditLoginField() throws Exception
	{
		// Each call creates a new email editor. Its model reads the user's login whenever the
		// editor asks for a value, rather than caching it here.
		return FlutterStage.getStage()
						   .getComponentProvider()
						   .buildEditEmail("",
										   new FlutterModel<>(() ->
										   {
											   try
											   {
												   // Formats the user's current login as a string. If
												   // the conversion throws, the trace is printed and
												   // the editor receives null.
												   return EmailConverter.getInstance()
												   .formatAsString(user.getUserLogin());
											   }
											   catch (Exception e)
											   {
												   e.printStackTrace();
												   return null;
											   }
										   },
																   (aValue) ->
																   {
																	   try
																	   {
																		   // Parses the typed text back into an email and
																		   // stores it on the user. If parsing throws,
																		   // setUserLogin is never reached and the user's
																		   // previous login stays.
																		   user.setUserLogin(EmailConverter.getInstance()
																					  .parseFromString(aValue));
																	   }
																	   catch (Exception e)
																	   {
																		   e.printStackTrace();
																	   }
																   }),
										   null);
	}

	private EditTextPassword buildEditPasswordField() throws Exception
	{
		// Uses the same binding pattern as the login field, but through StringConverter on the
		// user's password, and passes 30 as the last argument where the login field passes null.
		return FlutterStage.getStage()
						   .getComponentProvider()
						   .buildEditPassword("",
											  new FlutterModel<>(() ->
																				  {
																					  try
																					  {
																						  return StringConverter.getInstance()
																								  .formatAsString(user
																														  .getUserPassword());
																					  }
																					  catch (Exception e)
																					  {
																						  e.printStackTrace();
																						  return null;
																					  }
																				  },
																				  (aValue) ->
																				  {
																					  try
																					  {
																						  // A failed parse leaves the user's stored password
																						  // unchanged; the error is only printed.
																						  user.setUserPassword(StringConverter.getInstance()
																										 .parseFromString(aValue));
																					  }
																					  catch (Exception e)
																					  {
																						  e.printStackTrace();
																					  }
																				  }),
											  30);
	}

	////////////////////////////////////////////////////////////////////////////////////////////////
	// Overridden methods
	////////////////////////////////////////////////////////////////////////////////////////////////

	@Override
	public Widget build(BuildContext context)
	{
		try
		{
			// The column order is: login title, login input, password title, password input,
			// keep-connected title, checkbox. Each title is wrapped in a box of the shared
			// field-title width from LayoutUtil.
			return LayoutUtil.createColumn(MainAxisAlignment.start,
										   CrossAxisAlignment.start,
										   new Widget[]{LayoutUtil.createSizedBoxWidth(LayoutUtil.getFieldTitleWidth(),
																		  FlutterStage.getStage()
																					  .getComponentProvider()
																					  .buildTitle("user-title",
																								  "Login")),
										   buildEditLoginField(),
										   LayoutUtil.createSizedBoxWidth(LayoutUtil.getFieldTitleWidth(),
																		  FlutterStage.getStage()
																					  .getComponentProvider()
																					  .buildTitle("password-title",
																								  "Password")),
										   buildEditPasswordField(),
										   LayoutUtil.createSizedBoxWidth(LayoutUtil.getFieldTitleWidth(),
																		  FlutterStage.getStage()
																					  .getComponentProvider()
																					  .buildTitle("keep-connected-title",
																								  "Keep connected")),
										   new Checkbox(Checkbox.CheckboxCreateParams.instance()
															   .value(keepConnected)
															   .onChanged((aValue) ->
																		  {
																			  try
																			  {
																				  // Store the new value first, then repaint. The
																				  // checkbox reads keepConnected only when build runs,
																				  // so without the repaint it would go on showing the
																				  // old value.
																				  this.keepConnected = aValue;
															  this.repaint();
																			  }
																			  catch (Exception e)
																			  {
																				  e.printStackTrace();
																			  }
																		  }))}
			);
		}
		catch (Exception e)
		{
			// Any exception while building a title or input replaces the whole form with the
			// exception message.
			e.printStackTrace();
			return new FlutterText(e.getMessage());
		}
	}

	////////////////////////////////////////////////////////////////////////////////////////////////
	// Public Methods
	////////////////////////////////////////////////////////////////////////////////////////////////

	public Email getLogin()
	{
		return login;
	}

	public void setLogin(Email login)
	{
		this.login = login;
	}

	public Password getPassword()
	{
		return password;
	}

	public void setPassword(Password password)
	{
		this.password = password;
	}

	public Boolean getKeepConnected()
	{
		return keepConnected;
	}

	public void setKeepConnected(Boolean keepConnected)
	{
		this.keepConnected = keepConnected;
	}

	public FrontendEntity getUser()
	{
		// Returns the same user instance the inputs write into, so callers read the edited login
		// and password from it.
		return user;
	}
}
