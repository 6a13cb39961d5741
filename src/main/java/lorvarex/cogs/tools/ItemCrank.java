/*
 * An ItemTool built with 1, EnumToolMaterial.WOOD and an empty amq array. It implements ICrank
 * with a produced speed of 40, below ItemCane's 60, takes icon index 32 from
 * ResourceConstants.IMG_ITEMS, and passes sneaking clicks through to blocks.
 */
package lorvarex.cogs.tools;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lorvarex.cogs.util.ItemLoader;
import lorvarex.cogs.util.ResourceConstants;

import unnamed.amq;
import unnamed.ItemTool;
import unnamed.EnumToolMaterial;
import unnamed.yc;

// like a pickaxe or shovel
public class ItemCrank extends ItemTool implements ICrank {
	public ItemCrank(int itemID) {
		super(itemID, 1, EnumToolMaterial.WOOD, new amq[] {});
		a(ItemLoader.cogsTab);
	}
	@Override
	@SideOnly(Side.CLIENT)
	public String getTextureFile() {
		return ResourceConstants.IMG_ITEMS;
	}
	public float getProducedSpeed() {
		return 40;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public int b(int damage) {
		return 32;
	}
	@Override
    public boolean shouldPassSneakingClickToBlock(yc world, int x, int y, int z)
    {
        return true;
    }

}
