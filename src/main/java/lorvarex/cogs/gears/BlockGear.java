/*
 * Implements a cog block holding up to six gears, one per face, whose types sit in the
 * TileEntityGear's gearsType array with 0 meaning an empty face. Hit tests and player removal try
 * each occupied face as a thin slab and act on the hit nearest the start point, so one gear is
 * handled at a time. Neighbour changes drop gears that lost their support and clear the block once
 * every face is empty.
 */
package lorvarex.cogs.gears;

import lorvarex.cogs.util.ItemLoader;
import lorvarex.cogs.util.ResourceConstants;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.ForgeDirection;

import unnamed.agi;
import unnamed.akb;
import unnamed.any;
import unnamed.aoe;
import unnamed.aoh;
import unnamed.aoj;
import unnamed.qx;
import unnamed.ur;
import unnamed.yc;
import unnamed.ym;

public class BlockGear extends akb {
	private Random	random	= new Random();

	public BlockGear(int id) {
		super(id, agi.q);
	}

	@Override
	public aoe e(yc world, int x, int y, int z) {
		return null;
	}
	
	@Override
	public int a(int meta) {
		return 0xFF;
	}
	
	@Override
	public String getTextureFile() {
		return ResourceConstants.IMG_BLOCKS;
	}

	public boolean c(ym blockAccess, int x, int y, int z) {
		return true;
	}

	// Setting the bounds

	private float calcB(float offset) {
		// With calcT this gives one axis span: offset 0 yields 0 to 1, offset +1 yields 0 to 0.1,
		// offset -1 yields 0.9 to 1, so each face slab is 0.1 deep and lies against the neighbour
		// at minus the offset, the block the neighbour check treats as the gear's support.
		if (offset >= 0)
			return 0;
		return 0.9F;
	}

	private float calcT(float offset) {
		if (offset <= 0)
			return 1;
		return 0.1F;
	}

	/**
	 * Keeps the hit nearest startVec among the occupied faces' slabs; since dist starts at 100,
	 * hits at that distance or farther are ignored.
	 */
	@Override
	public aoh a(yc world, int x, int y, int z, aoj startVec, aoj endVec) {
		TileEntityGear teGear = (TileEntityGear) world.q(x, y, z);
		double dist = 100;
		aoh minResult = null;
		int closestSide = -1;
		for (int i = 0; i < 6; i++) {
			if (teGear.gearsType[i] == 0)
				continue;
			ForgeDirection dir = ForgeDirection.getOrientation(i);
			this.a(calcB(dir.offsetX), calcB(dir.offsetY), calcB(dir.offsetZ),
					calcT(dir.offsetX), calcT(dir.offsetY), calcT(dir.offsetZ));
			aoh result = super.a(world, x, y, z, startVec, endVec);
			if (result == null)
				continue;
			double tempDist = result.f.d(startVec);
			if (tempDist < dist) {
				dist = tempDist;
				closestSide = i;
				minResult = result;
			}
		}
		// The loop leaves the last tried face's slab set, so the winning face's slab is applied
		// again to match the hit being returned.
		if (closestSide != -1) {
			ForgeDirection dir = ForgeDirection.getOrientation(closestSide);
			this.a(calcB(dir.offsetX), calcB(dir.offsetY), calcB(dir.offsetZ),
					calcT(dir.offsetX), calcT(dir.offsetY), calcT(dir.offsetZ));
			return minResult;
		}
		// Reached when no occupied face was hit, so the superclass test runs with whatever slab
		// values were last set.
		return super.a(world, x, y, z, startVec, endVec);
	}

	// Popping the blocks

	public boolean removeBlockByPlayer(yc world, qx player, int x, int y, int z) {
		// Casts a 100-unit sight line from the player (loc plus look scaled by reach) and runs the
		// same nearest-face search, then clears only that gear. Returns true only when no gear
		// remains on any face afterwards, and false when gears remain or nothing was hit.
		double reach = 100;
		aoj loc = world.S().a(player.t, player.u, player.v);
		if (!world.I || player != Minecraft.x().g)
			loc.d += player.e();
		aoj look = player.Z();
		aoj end = loc.c(look.c * reach, look.d * reach, look.e * reach);

		TileEntityGear teGear = (TileEntityGear) world.q(x, y, z);
		double dist = 100;
		aoh minResult = null;
		int closestSide = -1;
		for (int i = 0; i < 6; i++) {
			if (teGear.gearsType[i] == 0)
				continue;
			ForgeDirection dir = ForgeDirection.getOrientation(i);
			this.a(calcB(dir.offsetX), calcB(dir.offsetY), calcB(dir.offsetZ),
					calcT(dir.offsetX), calcT(dir.offsetY), calcT(dir.offsetZ));
			aoh result = super.a(world, x, y, z, loc, end);
			if (result == null)
				continue;
			double tempDist = result.f.d(loc);
			if (tempDist < dist) {
				dist = tempDist;
				closestSide = i;
				minResult = result;
			}
		}
		if (closestSide != -1) {
			teGear.gearsType[closestSide] = 0;
			teGear.g();
			for (int i = 0; i < 6; i++) {
				if(teGear.gearsType[i] != 0) return false;
			}
			return true;
		}
		return false;
	}
	
	public boolean c(){
		return false;
	}
	
	@Override
	public ArrayList getBlockDropped(yc world, int x, int y, int z, int metadata, int fortune){
		return new ArrayList();
	}
	@Override
	public void a(yc world, int x, int y, int z, int blockId, int metadata) {
		TileEntityGear entity = (TileEntityGear) world.q(x, y, z);
		if (entity != null) {
			for (int i = 0; i < 6; i++) {
				int gearType = entity.gearsType[i];
				if (gearType == 0)
					continue;
				entity.gearsType[i] = 0;
			}
		}
		entity.g();
		super.a(world, x, y, z, blockId, metadata);
	}

	public boolean a(yc world, int x, int y, int z, qx player, int side,
			float hitX, float hitY, float hitZ) {
		return ((TileEntityGear) world.q(x, y, z)).onActivated(world,
				x, y, z, player, side, hitX, hitY, hitZ);
	}

	/**
	 * Creates the cog block first if the spot holds another block id and both the player.a and
	 * blockCog.b checks pass. A face accepts the gear only when empty, and a type with stack.j()
	 * >> 4 nonzero, such as 0x12, is refused while hasExtendedGear() is true. The stack is not
	 * reduced here.
	 */
	public static boolean placeCogwheel(yc world, int x, int y, int z, int side, ur stack,
			qx player) {
		if (world.a(x, y, z) != ItemLoader.blockCog.cm) {
			if (!player.a(x, y, z, side, stack))
				return false;
			if (!ItemLoader.blockCog.b(world, x, y, z))
				return false;
			world.e(x, y, z, ItemLoader.blockCog.cm);
		}
		TileEntityGear teGear = (TileEntityGear) world.q(x, y, z);
		if(teGear.gearsType[side] == 0 && (stack.j() >> 4 == 0 || !teGear.hasExtendedGear())){
			teGear.gearsType[side] = stack.j();
			return true;
		}
			
		return false;
	}
	
	/**
	 * Both power queries defer to the tile entity for the side asked and report false when there
	 * is no tile entity.
	 */
	public boolean b(ym world, int x, int y, int z, int side) {
		TileEntityGear teGear = (TileEntityGear)world.q(x, y, z);
		if(teGear != null)
			return teGear.providingWeakRedstonePower(side);
		return false;
	}

	public boolean c(ym world, int x, int y, int z, int side) {
		TileEntityGear teGear = (TileEntityGear)world.q(x, y, z);
		if(teGear != null)
			return teGear.providingStrongRedstonePower(side);
		return false;
	}
	
	/**
	 * A gear's support is the block at the position minus its face offset; the gear stays if that
	 * block is solid on that side, or if it is a rod whose axis is not perpendicular to the
	 * offset, e.g. side 5 (offsetX 1) held by an ORIENTATION_X rod at x-1. count tallies empty or
	 * dropped faces, and six of them set the block to 0.
	 */
	public void a(yc world, int x, int y, int z, int neighborID) {
		TileEntityGear entity = (TileEntityGear) world.q(x, y, z);
		int count = 0;
		if (entity != null) {
			for (int i = 0; i < 6; i++) {
				int gearType = entity.gearsType[i];
				ForgeDirection dir = ForgeDirection.getOrientation(i);
				if (gearType == 0){
					count++;
					continue;
				}
				if(!world.isBlockSolidOnSide(x - dir.offsetX, y - dir.offsetY, z - dir.offsetZ, dir)){
					if(world.a(x - dir.offsetX, y - dir.offsetY, z - dir.offsetZ) == ItemLoader.blockRod.cm){
						int rodMeta = world.h(x - dir.offsetX, y - dir.offsetY, z - dir.offsetZ);
						if ((rodMeta == BlockRod.ORIENTATION_X && dir.offsetX == 0) ||
								rodMeta == BlockRod.ORIENTATION_Y && dir.offsetY == 0 ||
								rodMeta == BlockRod.ORIENTATION_Z && dir.offsetZ == 0){
									entity.gearsType[i] = 0;
									count++;
								}
						
					} else{
						entity.gearsType[i] = 0;
						count++;
					}
				}
			}
			if(count >= 6) world.e(x, y, z, 0);
			else entity.onNeighbourChange();
		}
	}
	

	public any a(yc world) {
		return new TileEntityGear();
	}
	
	/**
	 * Maps the hit point to a face by thresholds checked in order: within 0.11 of the top gives
	 * side 0, the bottom side 1, high or low z sides 2 or 3, high or low x sides 4 or 5, and
	 * anything else side 0. For instance yOff 0.95 picks side 0, whose slab lies at the top.
	 */
	public ur getPickBlock(aoh target, yc world, int x, int y, int z) {
		float xOff = (float) (target.f.c - x);
		float yOff = (float) (target.f.d - y);
		float zOff = (float) (target.f.e - z);

		int hitSide = 0;
		if (yOff >= 0.89) {
			hitSide = 0;
		} else if (yOff <= 0.11) {
			hitSide = 1;
		} else if (zOff >= 0.89) {
			hitSide = 2;
		} else if (zOff <= 0.11) {
			hitSide = 3;
		} else if (xOff >= 0.89) {
			hitSide = 4;
		} else if (xOff <= 0.11) {
			hitSide = 5;
		}
		TileEntityGear entity = (TileEntityGear) world.q(x, y, z);
		if (entity != null && entity.gearsType[hitSide] != 0) {
			return new ur(ItemLoader.itemCogwheel, 1,
					entity.gearsType[hitSide]);
		}
		return null;
	}
}
