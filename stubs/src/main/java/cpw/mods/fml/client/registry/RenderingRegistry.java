// Stand-in for FML's RenderingRegistry: block rendering handlers by render id.
package cpw.mods.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

public class RenderingRegistry
{
    private static final Map<Integer, ISimpleBlockRenderingHandler> blockRenderers = new HashMap<Integer, ISimpleBlockRenderingHandler>();

    public static void registerBlockHandler(ISimpleBlockRenderingHandler handler)
    {
        blockRenderers.put(handler.getRenderId(), handler);
    }

    /** Stand-in getter: the handler for a block render type, or null. */
    public static ISimpleBlockRenderingHandler getBlockHandler(int renderId)
    {
        return blockRenderers.get(renderId);
    }
}
