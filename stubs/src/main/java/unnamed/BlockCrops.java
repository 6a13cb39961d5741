// Stand-in for Minecraft 1.4.7's BlockCrops: wheat (id 59), a plant (Forge's IPlantable) whose
// growth stage is its metadata, 0 to 7 (ripe).
package unnamed;

import java.util.Random;

import net.minecraftforge.common.IPlantable;

public class BlockCrops extends amq implements IPlantable
{
    public BlockCrops(int id)
    {
        super(id, agi.k);
        notNormal(false);
    }

    /** Each tick the crop grows one stage, up to 7. */
    public void updateTick(yc world, int x, int y, int z, Random rand)
    {
        int meta = world.h(x, y, z);
        if (meta < 7)
            world.setBlockMetadataWithNotify(x, y, z, meta + 1);
    }
}
