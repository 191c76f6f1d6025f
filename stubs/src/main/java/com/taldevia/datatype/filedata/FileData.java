// Stand-in for the TALDEVIA framework data types (com.taldevia.datatype), which are not available: a file (name, type, bytes).
package com.taldevia.datatype.filedata;

import java.io.Serializable;
import java.util.Base64;

import org.json.JSONObject;

import com.taldevia.util.file.type.FileType;

// JSON form: {"name": "...", "type": "<FileType name>", "size": <bytes>, "data": "<base64>"}.
public class FileData implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String name;
	private String extension;
	private FileDataContent data;

	public FileData()
	{
	}

	public FileData(String aName, String anExtension, byte[] aData)
	{
		name = aName;
		extension = anExtension;
		data = aData == null ? null : new FileDataContent(aData);
	}

	public String getName()
	{
		return name;
	}

	public void setName(String aName)
	{
		name = aName;
	}

	// The file extension (or type name), as FileType.getType reads it.
	public String getExtension()
	{
		return extension;
	}

	public void setExtension(String anExtension)
	{
		extension = anExtension;
	}

	public FileDataContent getData()
	{
		return data;
	}

	public void setData(FileDataContent aData)
	{
		data = aData;
	}

	public long getSize()
	{
		return data == null || data.getData() == null ? 0 : data.getData().length;
	}

	public JSONObject toJSON()
	{
		JSONObject aJSON = new JSONObject();
		aJSON.put("name", name == null ? "" : name);
		aJSON.put("type", FileType.getType(extension).name());
		aJSON.put("size", getSize());
		aJSON.put("data", data == null || data.getData() == null ? "" : Base64.getEncoder().encodeToString(data.getData()));
		return aJSON;
	}

	public static FileData fromJSON(JSONObject aJSON)
	{
		String aData = aJSON.optString("data", "");
		return new FileData(aJSON.optString("name", null), aJSON.optString("type", "").toLowerCase(),
			aData.isEmpty() ? null : Base64.getDecoder().decode(aData));
	}
}
