package lorvarex.cogs.util;

import lorvarex.cogs.gears.Gear;
import lorvarex.cogs.gears.ITurnProvider;
import lorvarex.cogs.gears.TileEntityGear;

import net.minecraftforge.common.ForgeDirection;

import unnamed.yc;

/**
 * For dealing with things gear
 */
public class GearUtil
{	
	/**
	 * Create a connection between the given provider and the cog's tile entity's gear
	 * 
	 * @param provider
	 * @param world
	 * @param x
	 * @param y
	 * @param z
	 */
	public static void setGearOnProvider(ITurnProvider provider, yc world, int x, int y, int z)
	{
		// With no world, the provider is left as it is.
		if (world == null)
		{
			return;
		}
		ForgeDirection side = ForgeDirection.getOrientation(provider.getProvidingSide());
		boolean remove = false;

		if (world.a(x + side.offsetX, y + side.offsetY, z + side.offsetZ) == ItemLoader.blockCog.cm)
		{
			// The cast assumes every cog block holds a TileEntityGear.
			TileEntityGear teGear = (TileEntityGear) world.q(x + side.offsetX, y + side.offsetY, z + side.offsetZ);
			// Only the gear at the index of the provider's side ordinal is linked.
			if (teGear.gears[side.ordinal()] != null)
			{
				Gear gear = teGear.gears[side.ordinal()];
				// The previous gear is unlinked first so it does not keep pointing at this
				// provider.
				if (provider.getConnectedGear() != null && gear != provider.getConnectedGear())
				{
					provider.getConnectedGear().setLinkedProvider(null);
				}
				provider.setConnectedGear(gear);
				gear.setLinkedProvider(provider);
				// Speed is recalculated only when world.I is false.
				if (!world.I && gear.getMechanism() != null)
				{
					gear.getMechanism().recalculateSpeed(true);
				}
			}
			else
				remove = true;
		}
		else
			remove = true;
		if (remove)
		{
			if (provider.getConnectedGear() != null)
			{
				// The provider leaves its mechanism's list, if the gear has one yet, before being
				// unlinked.
				if (provider.getConnectedGear().getMechanism() != null)
					provider.getConnectedGear().getMechanism().getProviderList().remove(provider);
				provider.getConnectedGear().setLinkedProvider(null);
			}
			provider.setConnectedGear(null);
		}
	}
}
