// Stand-in for the TALDEVIA framework utilities (com.taldevia.util), which are not available: file types by extension.
package com.taldevia.util.file.type;

public enum FileType
{
	PNG(FileDataType.IMAGE, "png"),
	JPEG(FileDataType.IMAGE, "jpeg", "jpg"),
	GIF(FileDataType.IMAGE, "gif"),
	BMP(FileDataType.IMAGE, "bmp"),
	SVG(FileDataType.IMAGE, "svg"),
	PDF(FileDataType.DOCUMENT, "pdf"),
	TXT(FileDataType.DOCUMENT, "txt"),
	UNKNOWN(FileDataType.OTHER);

	private final FileDataType dataType;
	private final String[] extensions;

	FileType(FileDataType aDataType, String... anExtensions)
	{
		dataType = aDataType;
		extensions = anExtensions;
	}

	public FileDataType getDataType()
	{
		return dataType;
	}

	// The type of an extension or a type name (any case); UNKNOWN, never null, for anything else.
	public static FileType getType(String anExtension)
	{
		if (anExtension != null)
		{
			for (FileType aType : values())
			{
				if (aType.name().equalsIgnoreCase(anExtension))
				{
					return aType;
				}
				for (String anOther : aType.extensions)
				{
					if (anOther.equalsIgnoreCase(anExtension))
					{
						return aType;
					}
				}
			}
		}
		return UNKNOWN;
	}
}
