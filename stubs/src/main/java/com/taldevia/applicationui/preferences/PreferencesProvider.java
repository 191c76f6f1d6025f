// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: persistent user preferences.
package com.taldevia.applicationui.preferences;

import com.taldevia.datatype.email.Email;
import com.taldevia.lang.callback.CallBack;

public interface PreferencesProvider
{
	void getUserLogin(CallBack<Email> aReceiver);

	void setUserLogin(Email aLogin);

	void getUserPassword(CallBack<String> aReceiver);

	void setUserPassword(String aPassword);

	void isUserKeepConnected(CallBack<Boolean> aReceiver);

	void setUserKeepConnected(boolean isUserKeepConnected);
}
