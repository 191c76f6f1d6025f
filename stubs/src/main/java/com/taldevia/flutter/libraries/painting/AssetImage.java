// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: painting's AssetImage (the stand-in paints nothing: an image is its name).
package com.taldevia.flutter.libraries.painting;

public class AssetImage extends ImageProvider
{
	public final String assetName;

	public AssetImage(String anAssetName)
	{
		assetName = anAssetName;
	}
}
