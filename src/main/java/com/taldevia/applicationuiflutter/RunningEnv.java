package com.taldevia.applicationuiflutter;

import com.taldevia.flutter.libraries.foundation.Static_libraries_foundation;

public enum RunningEnv {
	WEB,
	MOBILE;
	
	/**
	 * Checks if it is running on the web.
	 * @return
	 */
	public static boolean isWeb() {
		return getRunningEnv() == WEB;
	}
	
	/**
	 * Checks if it is not running on the web.
	 * @return
	 */
	public static boolean isMobile() {
		return getRunningEnv() == MOBILE;
	}
	
	public static RunningEnv getRunningEnv() {
		// Decided by Flutter's kIsWeb constant; every non-web platform, desktop included, counts
		// as MOBILE.
		return Static_libraries_foundation.kIsWeb.booleanValue() ? WEB : MOBILE;
	}
}
