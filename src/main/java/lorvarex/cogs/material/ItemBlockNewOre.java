package lorvarex.cogs.material;

import unnamed.ItemBlock;
import unnamed.ItemStack;

public class ItemBlockNewOre extends ItemBlock{

	public ItemBlockNewOre(int par1) {
		super(par1);
		setHasSubtypes(true);
	}
	/**
	 * Placed metadata equals item damage, so it matches BlockNewOre.BlockType ordinals.
	 */
	@Override
	public int getMetadata(int par1) {
		return par1;
	}
	@Override
	public String getUnlocalizedName(ItemStack par1ItemStack) {
		return BlockNewOre.BlockType.values()[par1ItemStack.getItemDamage()].getName();
	}

}
