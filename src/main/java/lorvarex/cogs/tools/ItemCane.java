/*
 * Implements ICrank with a produced speed of 60, and returns 1 from k() and icon index 41 from
 * b(). Sneaking clicks pass through to blocks, and mining strength is 4.0 wherever
 * ForgeHooks.isToolEffective accepts the block.
 */
package lorvarex.cogs.tools;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lorvarex.cogs.util.ItemLoader;
import lorvarex.cogs.util.ResourceConstants;

import net.minecraftforge.common.ForgeHooks;

import unnamed.amq;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemCane extends up implements ICrank {

	public ItemCane(int itemID) {
		super(itemID);
		a(ItemLoader.cogsTab);
	}
	@Override
	@SideOnly(Side.CLIENT)
	public String getTextureFile() {
		return ResourceConstants.IMG_ITEMS;
	}
	public float getProducedSpeed() {
		return 60;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public int b(int damage) {
		return 41;
	}
	@Override
	public int k() {
		return 1;
	}
    @SideOnly(Side.CLIENT)
    public boolean shouldRotateAroundWhenRendering()
    {
        return true;
    }
	public float getStrVsBlock(ur stack, amq block, int metadata)
    {
        if (ForgeHooks.isToolEffective(stack, block, metadata))
        {
            return 4.0f;
        }

        // When the hook rejects the block, the superclass's two-argument form decides, and
        // metadata is left out.
        return super.getStrVsBlock(stack, block);
    }
	@Override
    public boolean shouldPassSneakingClickToBlock(yc world, int x, int y, int z)
    {
        return true;
    }

}
