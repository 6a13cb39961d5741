// Stand-in for FML's ISimpleBlockRenderingHandler: draws blocks whose render type is getRenderId().
package cpw.mods.fml.client.registry;

import unnamed.amq;
import unnamed.bbb;
import unnamed.ym;

public interface ISimpleBlockRenderingHandler
{
    void renderInventoryBlock(amq block, int metadata, int modelID, bbb renderer);

    boolean renderWorldBlock(ym world, int x, int y, int z, amq block, int modelId, bbb renderer);

    boolean shouldRender3DInInventory();

    int getRenderId();
}
