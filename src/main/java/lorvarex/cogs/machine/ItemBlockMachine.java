package lorvarex.cogs.machine;

import net.minecraftforge.common.ForgeDirection;

import unnamed.qx;
import unnamed.ur;
import unnamed.vq;
import unnamed.yc;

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

	/**
	 * The pendulum also puts its top above itself, so it is placed only where that place is free.
	 */
	@Override
	public boolean a(ur stack, qx player, yc world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		if (stack.j() == MachineConstants.MachineTypes.MACHINE_PENDULUM.ordinal()) {
			ForgeDirection direction = ForgeDirection.getOrientation(side);
			if (world.a(x + direction.offsetX, y + direction.offsetY + 1, z + direction.offsetZ) != 0) {
				return false;
			}
		}
		return super.a(stack, player, world, x, y, z, side, hitX, hitY, hitZ);
	}

}
