// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: painting's ImageProvider.
package com.taldevia.flutter.libraries.painting;

public abstract class ImageProvider
{
}
