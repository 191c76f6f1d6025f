// Stand-in for the TALDEVIA framework data types (com.taldevia.datatype), which are not available: converts file data to and from its JSON text.
package com.taldevia.datatype.util.converter;

import org.json.JSONObject;

import com.taldevia.datatype.filedata.FileData;

public class FileDataConverter extends DataTypeConverter<FileData>
{
	private static final long serialVersionUID = 1L;
	private static final FileDataConverter INSTANCE = new FileDataConverter();

	public static FileDataConverter getInstance()
	{
		return INSTANCE;
	}

	@Override
	public FileData parseFromString(String aValue)
	{
		return isBlank(aValue) ? null : FileData.fromJSON(new JSONObject(aValue));
	}

	@Override
	public String formatAsString(FileData aValue)
	{
		return aValue == null ? null : aValue.toJSON().toString();
	}
}
