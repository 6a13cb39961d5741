// Stand-in for Forge's MinecraftForgeClient: texture preloading and custom item renderers by item id.
package net.minecraftforge.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;

import unnamed.ur;

public class MinecraftForgeClient
{
    private static final Map<Integer, IItemRenderer> customItemRenderers = new HashMap<Integer, IItemRenderer>();

    /** Loads the sheet into the render engine now, so it has its texture id before first use. */
    public static void preloadTexture(String texture)
    {
        Minecraft.x().o.b(texture);
    }

    public static void registerItemRenderer(int itemID, IItemRenderer renderer)
    {
        customItemRenderers.put(itemID, renderer);
    }

    /** The renderer registered for the stack's item id if it handles this render type, else null. */
    public static IItemRenderer getItemRenderer(ur item, IItemRenderer.ItemRenderType type)
    {
        IItemRenderer renderer = customItemRenderers.get(item.c);
        if (renderer != null && renderer.handleRenderType(item, type))
            return renderer;
        return null;
    }
}
