// Stand-in for the TALDEVIA workflow (com.taldevia.applicationworkflow), which is not available: the registration view's constants.
package com.taldevia.applicationworkflow.view.system.user.registration;

public class UserRegistrationView
{
	// The fields of entity "user" filled in at registration.
	public static String[] EDITABLE_FIELD = { "login", "password", "firstname", "lastname" };
}
