// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: the header part of a scene.
package com.taldevia.applicationui.scene;

public interface SceneHeader<W>
{
}
