// Stand-in for Forge's IItemRenderer: custom drawing of an item id, registered with MinecraftForgeClient.
package net.minecraftforge.client;

import unnamed.ur;

public interface IItemRenderer
{
    public enum ItemRenderType
    {
        /** data: RenderBlocks, then the EntityItem (px) at data[1]. */
        ENTITY,
        /** data: RenderBlocks, then the holding entity. */
        EQUIPPED,
        /** data: RenderBlocks. */
        INVENTORY
    }

    public enum ItemRendererHelper
    {
        ENTITY_ROTATION,
        ENTITY_BOBBING,
        EQUIPPED_BLOCK,
        BLOCK_3D,
        INVENTORY_BLOCK
    }

    boolean handleRenderType(ur item, ItemRenderType type);

    boolean shouldUseRenderHelper(ItemRenderType type, ur item, ItemRendererHelper helper);

    void renderItem(ItemRenderType type, ur item, Object... data);
}
