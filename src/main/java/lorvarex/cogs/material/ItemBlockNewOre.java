package lorvarex.cogs.material;

import unnamed.vq;
import unnamed.ur;

public class ItemBlockNewOre extends vq{

	public ItemBlockNewOre(int par1) {
		super(par1);
		a(true);
	}
	/**
	 * Placed metadata equals item damage, so it matches BlockNewOre.BlockType ordinals.
	 */
	@Override
	public int getMetadata(int par1) {
		return par1;
	}
	@Override
	public String d(ur par1ItemStack) {
		return BlockNewOre.BlockType.values()[par1ItemStack.j()].getName();
	}

}
