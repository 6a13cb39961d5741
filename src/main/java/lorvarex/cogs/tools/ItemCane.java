package lorvarex.cogs.tools;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lorvarex.cogs.util.ItemLoader;

import net.minecraftforge.common.ForgeHooks;

import unnamed.Block;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.World;

public class ItemCane extends Item implements ICrank {

	public ItemCane(int par1) {
		super(par1);
		setCreativeTab(ItemLoader.cogsTab);
	}
	@Override
	@SideOnly(Side.CLIENT)
	public String getTextureFile() {
		return "/lorvarex/cogs/img/items.png";
	}
	/**
	 * Faster than ItemCrank, which gives 40.
	 */
	public float getProducedSpeed() {
		return 60;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public int getIconFromDamage(int par1) {
		return 41;
	}
	/**
	 * A cane never stacks.
	 */
	@Override
	public int getItemStackLimit() {
		return 1;
	}
    @SideOnly(Side.CLIENT)
    public boolean shouldRotateAroundWhenRendering()
    {
        return true;
    }
	/**
	 * Blocks Forge marks this tool as effective on mine at 4.0. All others fall back to the
	 * default item speed, ignoring metadata.
	 */
	public float getStrVsBlock(ItemStack par1ItemStack, Block par2Block, int par3)
    {
        if (ForgeHooks.isToolEffective(par1ItemStack, par2Block, par3))
        {
            return 4.0f;
        }

        return super.getStrVsBlock(par1ItemStack, par2Block);
    }
	/**
	 * A sneaking click still reaches the clicked block instead of stopping at the item.
	 */
	@Override
    public boolean shouldPassSneakingClickToBlock(World par1World, int par2, int par3, int par4)
    {
        return true;
    }

}
