// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: material's CircularProgressIndicator.
package com.taldevia.flutter.libraries.material;

import com.taldevia.flutter.libraries.widgets.Widget;

public class CircularProgressIndicator extends Widget
{
}
