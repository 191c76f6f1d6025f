// Stand-in for the TALDEVIA framework data types (com.taldevia.datatype), which are not available: named colours with their RGB values.
package com.taldevia.datatype.color;

public enum ColorEnum
{
	RED(255, 0, 0),
	GREEN(0, 128, 0),
	BLUE(0, 0, 255),
	YELLOW(255, 255, 0),
	ORANGE(255, 165, 0),
	PURPLE(128, 0, 128),
	PINK(255, 192, 203),
	BROWN(165, 42, 42),
	GREY(128, 128, 128),
	BLACK(0, 0, 0),
	WHITE(255, 255, 255);

	private final int red;
	private final int green;
	private final int blue;

	ColorEnum(int aRed, int aGreen, int aBlue)
	{
		red = aRed;
		green = aGreen;
		blue = aBlue;
	}

	public int getRed()
	{
		return red;
	}

	public int getGreen()
	{
		return green;
	}

	public int getBlue()
	{
		return blue;
	}

	// A colour given as "#RRGGBB", "RRGGBB" or a ColorEnum name (any case).
	public static int parseRed(String aColor)
	{
		return parseRgb(aColor) >> 16 & 0xFF;
	}

	public static int parseGreen(String aColor)
	{
		return parseRgb(aColor) >> 8 & 0xFF;
	}

	public static int parseBlue(String aColor)
	{
		return parseRgb(aColor) & 0xFF;
	}

	private static int parseRgb(String aColor)
	{
		if (aColor == null)
		{
			throw new IllegalArgumentException("No colour given");
		}
		String aValue = aColor.trim();
		String aHex = aValue.startsWith("#") ? aValue.substring(1) : aValue;
		if (aHex.matches("[0-9a-fA-F]{6}"))
		{
			return Integer.parseInt(aHex, 16);
		}
		ColorEnum aNamed = valueOf(aValue.toUpperCase());
		return aNamed.red << 16 | aNamed.green << 8 | aNamed.blue;
	}
}
