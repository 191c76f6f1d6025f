// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: image components.
package com.taldevia.applicationui.image;

import com.taldevia.applicationworkflow.interaction.button.ButtonKey;

public interface UIImageProvider<W>
{
	W buildImage(String aComponentId, String anImageId, boolean returnEmptyIfNotFound);

	W buildImageComponent(String aComponentId, ButtonKey aKey);
}
