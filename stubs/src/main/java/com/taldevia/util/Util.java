// Stand-in for the TALDEVIA framework utilities (com.taldevia.util), which are not available: logging helpers.
package com.taldevia.util;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class Util
{
	private Util()
	{
	}

	// The app's loggers report warnings and errors only, so that they do not bury the text screen
	public static Logger getLogger(String aClassName)
	{
		Logger aLogger = Logger.getLogger(aClassName);
		aLogger.setLevel(Level.WARNING);
		return aLogger;
	}

	public static void logError(Logger aLogger, Exception anException)
	{
		aLogger.log(Level.SEVERE, String.valueOf(anException.getMessage()), anException);
	}
}
