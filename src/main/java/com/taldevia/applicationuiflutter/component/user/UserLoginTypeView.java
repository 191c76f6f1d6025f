/*
 * Single-row, centered login prompt with a title next to an email input bound to a user entity.
 * The input's model reads the user's login through EmailConverter and writes parsed text back to
 * the user, so the entity itself holds the edited value. The input does not touch this panel's own
 * login field.
 */
package com.taldevia.applicationuiflutter.component.user;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationfrontend.domain.FrontendUserEntity;
import com.taldevia.applicationuiflutter.LayoutUtil;
import com.taldevia.applicationuiflutter.component.panel.FlutterPanel;
import com.taldevia.applicationuiflutter.component.text.FlutterText;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.visualization.component.select.model.FlutterModel;
import com.taldevia.datatype.email.Email;
import com.taldevia.datatype.util.converter.EmailConverter;
import com.taldevia.flutter.libraries.rendering.CrossAxisAlignment;
import com.taldevia.flutter.libraries.rendering.MainAxisAlignment;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Widget;

public class UserLoginTypeView extends FlutterPanel
{
	////////////////////////////////////////////////////////////////////////////////////////////////
	// Attributes
	////////////////////////////////////////////////////////////////////////////////////////////////

	private final FrontendUserEntity user;

	private Email login = null;

	////////////////////////////////////////////////////////////////////////////////////////////////
	// Constructor
	////////////////////////////////////////////////////////////////////////////////////////////////

	public UserLoginTypeView(FrontendUserEntity aUser)
	{
		// The user is held for the panel's lifetime. The model lambdas capture it, so every read
		// and write goes to this same instance.
		user = aUser;
	}

	////////////////////////////////////////////////////////////////////////////////////////////////
	// Overridden methods
	////////////////////////////////////////////////////////////////////////////////////////////////

	@Override
	public Widget build(BuildContext context)
	{
		try
		{
			// Both the title and the email input are created anew on each build.
			return LayoutUtil.createRow(MainAxisAlignment.center,
										CrossAxisAlignment.center,
										new Widget[]{FlutterStage.getStage()
													.getComponentProvider()
													.buildTitle("user-title",
																"Login"),
										FlutterStage.getStage()
													.getComponentProvider()
													.buildEditEmail("",
																	new FlutterModel<>(() ->
																							{
																								try
																								{
																									// Formats the stored login for display. On a
																									// conversion error it prints the trace and gives the
																									// editor null.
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
																					// If parsing the typed text throws, the user's login
																					// is left as it was and only the trace is printed.
																					user.setUserLogin(EmailConverter.getInstance()
																									  .parseFromString(aValue));
																				}
																				catch (Exception e)
																				{
																					e.printStackTrace();
																				}
																			}),
																	null)}
			);
		}
		catch (Exception e)
		{
			// A failure while building either widget replaces the row with the exception message
			// text.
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

	public FrontendEntity getUser()
	{
		// Returns the user the input writes into; read the edited login from it.
		return user;
	}
}
