// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: dart:ui's Offset.
package com.taldevia.flutter.dart.dart_ui;

public class Offset
{
	public static final Offset zero = new Offset(0.0, 0.0);

	public final double dx;
	public final double dy;

	public Offset(double aDx, double aDy)
	{
		dx = aDx;
		dy = aDy;
	}
}
