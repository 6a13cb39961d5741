package lorvarex.cogs.machine;

import unnamed.ur;
import unnamed.vq;

/**
 * The machine block's item: the damage is the MachineTypes ordinal, placed as the block's
 * metadata.
 */
public class ItemBlockMachine extends vq {

	public ItemBlockMachine(int par1) {
		super(par1);
		a(true);
	}

	@Override
	public int getMetadata(int par1) {
		return par1;
	}

	@Override
	public String d(ur par1ItemStack) {
		return "tile." + MachineConstants.MachineTypes.values()[par1ItemStack.j()].getName();
	}

}
