// Stand-in for the TALDEVIA lang library (com.taldevia.lang), which is not available: access to the Java platform's files.
package com.taldevia.lang;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class JavaInterface
{
	private static final JavaInterface instance = new JavaInterface();

	private final IOInterface ioInterface = new IOInterface();

	public static JavaInterface getInstance()
	{
		return instance;
	}

	public IOInterface getIOInterface()
	{
		return ioInterface;
	}

	public static class IOInterface
	{
		public File getFile(String aPath)
		{
			return new File(aPath);
		}

		public byte[] getData(String aPath) throws IOException
		{
			return Files.readAllBytes(Path.of(aPath));
		}
	}
}
