// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: material's InputBorder.
package com.taldevia.flutter.libraries.material;

public class InputBorder
{
	public static final InputBorder none = new InputBorder();
}
