// Stand-in for Minecraft 1.4.7's RenderManager (obf bbu): the entity renderers by entity class and
// the camera's view angles.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class bbu
{
    /** instance */
    public static bbu a = new bbu();
    /** playerViewY (yaw), playerViewX (pitch) of the camera */
    public float i;
    public float j;
    /** entityRenderMap: entity class to its Render (bbv) */
    public Map p = new HashMap();

}
