// Stand-in for the TALDEVIA framework utilities (com.taldevia.util), which are not available: logging helpers.
package com.taldevia.util;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class Util
{
	private Util()
	{
	}

	public static Logger getLogger(String aClassName)
	{
		return Logger.getLogger(aClassName);
	}

	public static void logError(Logger aLogger, Exception anException)
	{
		aLogger.log(Level.SEVERE, String.valueOf(anException.getMessage()), anException);
	}
}
