// Stand-in for FML's ClientRegistry: tile-entity special renderers by tile-entity class.
package cpw.mods.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

import unnamed.any;
import unnamed.bdx;

public class ClientRegistry
{
    private static final Map<Class, bdx> specialRenderers = new HashMap<Class, bdx>();

    public static void bindTileEntitySpecialRenderer(Class<? extends any> tileEntityClass, bdx specialRenderer)
    {
        specialRenderers.put(tileEntityClass, specialRenderer);
    }

    /** Stand-in getter: the renderer bound to the class or its nearest superclass, or null. */
    public static bdx getSpecialRenderer(Class tileEntityClass)
    {
        for (Class c = tileEntityClass; c != null; c = c.getSuperclass())
            if (specialRenderers.containsKey(c))
                return specialRenderers.get(c);
        return null;
    }
}
