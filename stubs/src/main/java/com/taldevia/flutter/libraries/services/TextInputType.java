// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: services' TextInputType.
package com.taldevia.flutter.libraries.services;

public class TextInputType
{
	/**
	 * Only five of Flutter's input types exist here.
	 */
	public static final TextInputType text = new TextInputType("text");
	public static final TextInputType emailAddress = new TextInputType("emailAddress");
	public static final TextInputType number = new TextInputType("number");
	public static final TextInputType datetime = new TextInputType("datetime");
	public static final TextInputType url = new TextInputType("url");

	public final String name;

	private TextInputType(String aName)
	{
		name = aName;
	}
}
