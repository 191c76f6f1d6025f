// Stand-in for the TALDEVIA framework utilities (com.taldevia.util), which are not available: file name and size helpers.
package com.taldevia.util.file;

import java.util.Locale;

public final class FileUtil
{
	private FileUtil()
	{
	}

	// The extension of the last path segment, without the dot; "" when it has none.
	public static String getFileExtension(String aPath)
	{
		if (aPath == null)
		{
			return "";
		}
		String aName = aPath.substring(Math.max(aPath.lastIndexOf('/'), aPath.lastIndexOf('\\')) + 1);
		int aDot = aName.lastIndexOf('.');
		return aDot < 0 ? "" : aName.substring(aDot + 1);
	}

	// A human-readable size: "512 B", "1.5 KB", "2.0 MB".
	public static String getFileSize(byte[] aData)
	{
		long aSize = aData == null ? 0 : aData.length;
		if (aSize < 1024)
		{
			return aSize + " B";
		}
		if (aSize < 1024 * 1024)
		{
			return String.format(Locale.ROOT, "%.1f KB", aSize / 1024.0);
		}
		return String.format(Locale.ROOT, "%.1f MB", aSize / (1024.0 * 1024.0));
	}
}
