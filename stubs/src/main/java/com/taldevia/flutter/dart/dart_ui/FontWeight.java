// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: dart:ui's FontWeight.
package com.taldevia.flutter.dart.dart_ui;

public class FontWeight
{
	public static final FontWeight bold = new FontWeight(700);

	public final int weight;

	private FontWeight(int aWeight)
	{
		weight = aWeight;
	}
}
