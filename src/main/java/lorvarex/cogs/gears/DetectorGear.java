/*
 * A gear that reports redstone power while it turns: currentState follows whether getActualSpeed()
 * is nonzero, and providingRedstonePower returns it. On each change, and on removal while powered,
 * the cog block and the block supporting the gear receive k.h calls with the cog block id.
 */
package lorvarex.cogs.gears;

import lorvarex.cogs.util.ItemLoader;

import net.minecraftforge.common.ForgeDirection;

public class DetectorGear extends Gear {
	boolean currentState;
	public DetectorGear(int type, int side, TileEntityGear entityContainer, float initialSpeed, boolean initialDirection) {
		super(type, side, entityContainer, initialSpeed, initialDirection);
	}

	@Override
	public void update(){
		boolean running = this.getActualSpeed() != 0;
		// Returning early when the state is unchanged limits the k.e and k.h calls to real
		// transitions; currentState starts false, so a gear already turning triggers them on its
		// first update.
		if(running == currentState) return;
		currentState = running;
		getEntityContainer().k.e(getEntityContainer().l, getEntityContainer().m, getEntityContainer().n, getEntityContainer().l, getEntityContainer().m, getEntityContainer().n);
		getEntityContainer().k.h(getEntityContainer().l, getEntityContainer().m, getEntityContainer().n, ItemLoader.blockCog.cm);
		ForgeDirection dir = ForgeDirection.getOrientation(getSide());
		getEntityContainer().k.h(getEntityContainer().l - dir.offsetX, getEntityContainer().m - dir.offsetY, getEntityContainer().n - dir.offsetZ, ItemLoader.blockCog.cm);
	}
	
	@Override
	public void removeGear() {
		super.removeGear();
		// super.removeGear() runs first. The neighbours and the support block are notified again
		// only if this gear was giving power.
		if(currentState){
			getEntityContainer().k.h(getEntityContainer().l, getEntityContainer().m, getEntityContainer().n, ItemLoader.blockCog.cm);
			ForgeDirection dir = ForgeDirection.getOrientation(getSide());
			getEntityContainer().k.h(getEntityContainer().l - dir.offsetX, getEntityContainer().m - dir.offsetY, getEntityContainer().n - dir.offsetZ, ItemLoader.blockCog.cm);
		}
	}

	@Override
	public boolean providingRedstonePower(){
		return currentState;
	}
}
