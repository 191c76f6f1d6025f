/*
 * Stores user preferences as strings in the shared_preferences store under fixed keys. Each raw
 * operation first awaits the shared instance and then reads, writes or removes a key. Reads hand
 * their result to a callback. The typed login, password and keep-connected methods convert values
 * to and from strings around these raw calls.
 */
package com.taldevia.applicationuiflutter.preferences;

import com.taldevia.applicationui.preferences.PreferencesProvider;
import com.taldevia.datatype.email.Email;
import com.taldevia.datatype.util.string.DataTypeToStringUtil;
import com.taldevia.datatype.util.string.StringToDataTypeUtil;
import com.taldevia.flutter.shared_preferences.shared_preferences.SharedPreferences;
import com.taldevia.lang.callback.CallBack;
import com.taldevia.lang.flutter.taldevia.annotation.DartAsync;
import com.taldevia.lang.flutter.taldevia.util.Dart;

import java.io.Serializable;

/**
 * Flutter implementation of a preferences provider.<br>
 * 
 * Based on the shared_preferences library.
 * 
 * @see PreferencesProvider
 */
public class FlutterPreferencesProvider implements PreferencesProvider {

	@DartAsync
	public void set(String aKey, String aValue) {
		// The instance has to be awaited before any use, which is why every raw operation starts
		// with this step.
		SharedPreferences aPreferences = (SharedPreferences) Dart.await(SharedPreferences.getInstance());
		aPreferences.setString(aKey, aValue);
	}

	@DartAsync
	public void get(String aKey, CallBack<String> aReceiver) {
		SharedPreferences aPreferences = (SharedPreferences) Dart.await(SharedPreferences.getInstance());
		// shared_preferences returns null for a key that was never set, so the receiver can get
		// null.
		aReceiver.call(aPreferences.getString(aKey));
	}

	@DartAsync
	public void remove(String aKey) {
		SharedPreferences aPreferences = (SharedPreferences) Dart.await(SharedPreferences.getInstance());
		aPreferences.remove(aKey);
	}

	@Override
	public void getUserLogin(CallBack<Email> aReceiver) {
		// The lambda is cast to an intersection with Serializable so that the callback object is
		// serializable. The stored text is then parsed back into an Email.
		this.get("user-login", (CallBack<String> & Serializable) (String aValue) -> {
			aReceiver.call(StringToDataTypeUtil.parseEmail(aValue));
		});
	}

	@Override
	public void setUserLogin(Email aLogin) {
		this.set("user-login", DataTypeToStringUtil.formatEmail(aLogin));
	}

	@Override
	public void getUserPassword(CallBack<String> aReceiver) {
		this.get("user-password",(CallBack<String> & Serializable) (String aValue) -> {
			aReceiver.call(aValue);
		});
	}

	@Override
	public void setUserPassword(String aPassword) {
		this.set("user-password", aPassword);
	}

	@Override
	public void isUserKeepConnected(CallBack<Boolean> aReceiver) {
		this.get("keep-user-connected",(CallBack<String> & Serializable) (String aValue) -> {
			// The stored string is parsed back with parseBoolean, the counterpart of formatBoolean
			// used in setUserKeepConnected.
			aReceiver.call(StringToDataTypeUtil.parseBoolean(aValue));
		} );
	}

	@Override
	public void setUserKeepConnected(boolean isUserKeepConnected) {
		this.set("keep-user-connected", DataTypeToStringUtil.formatBoolean(isUserKeepConnected));
	}

}
