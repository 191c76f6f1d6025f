// Stand-in for the TALDEVIA framework data types (com.taldevia.datatype), which are not available: the bytes of a file.
package com.taldevia.datatype.filedata;

import java.io.Serializable;

public class FileDataContent implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final byte[] data;

	public FileDataContent(byte[] aData)
	{
		data = aData;
	}

	public byte[] getData()
	{
		return data;
	}
}
