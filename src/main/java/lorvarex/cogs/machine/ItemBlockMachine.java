package lorvarex.cogs.machine;

import unnamed.ur;
import unnamed.vq;

/**
 * The machine block's item: the damage is the MachineTypes ordinal, placed as the block's
 * metadata.
 */
public class ItemBlockMachine extends vq {

	public ItemBlockMachine(int id) {
		super(id);
		a(true);
	}

	@Override
	public int getMetadata(int damage) {
		return damage;
	}

	@Override
	public String d(ur stack) {
		return "tile." + MachineConstants.MachineTypes.values()[stack.j()].getName();
	}

}
