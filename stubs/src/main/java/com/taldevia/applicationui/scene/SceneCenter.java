// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: the center part of a scene.
package com.taldevia.applicationui.scene;

public interface SceneCenter<W>
{
}
