/*
 * Implements a thin rod block whose metadata records its axis (0 x, 1 y, 2 z) and which must stay
 * anchored by a solid face at one end of a straight run of same-axis rods. Placement picks the
 * axis from the clicked side, falling back to an axis that has support. Using a rod or a cogwheel
 * on a rod extends the run or mounts a gear at its free end through BlockGear.placeCogwheel.
 */
package lorvarex.cogs.gears;

import lorvarex.cogs.util.ItemLoader;

import net.minecraftforge.common.ForgeDirection;

import unnamed.agi;
import unnamed.amq;
import unnamed.aoe;
import unnamed.aoh;
import unnamed.aoj;
import unnamed.qx;
import unnamed.yc;
import unnamed.ym;

public class BlockRod extends amq {
	public static final int ORIENTATION_X = 0;
	public static final int ORIENTATION_Y = 1;
	public static final int ORIENTATION_Z = 2;
	/**
	 * Offset of the square cross-section: with width 0.125 the rod spans 0.4375 to 0.5625, centred
	 * in the block on its two cross axes.
	 */
	public static final float SIZE = 0.4375F;

	public BlockRod(int id) {
		super(id, agi.d);
		this.a(e);
		this.a(ItemLoader.cogsTab);
		c(1.0F);
	}
	
	@Override
	public aoe e(yc world, int x, int y, int z) {
		return null;
	}
	
	public boolean c(){
		return false;
	}

	public boolean b(){
		return false;
	}
	
	public int d(){
		return 9100;
	}

	/**
	 * Returns true when at least one of the six neighbours has a solid face turned toward this
	 * position, whatever the axis.
	 */
	@Override
	public boolean b(yc world, int x, int y, int z) {
		return world.isBlockSolidOnSide(x - 1, y, z, ForgeDirection.EAST, true) ||
				world.isBlockSolidOnSide(x + 1, y, z, ForgeDirection.WEST, true) ||
				world.isBlockSolidOnSide(x, y, z - 1, ForgeDirection.SOUTH, true) ||
				world.isBlockSolidOnSide(x, y, z + 1, ForgeDirection.NORTH, true) ||
				world.isBlockSolidOnSide(x, y - 1, z, ForgeDirection.UP, true) ||
				world.isBlockSolidOnSide(x, y + 1, z, ForgeDirection.DOWN, true);
	}

	@Override
	public int a(int meta) {
		return 4;
	}
	
	/**
	 * Chooses the axis from the clicked side (0 or 1 give Y, 2 or 3 Z, 4 or 5 X), then marks an
	 * axis possible when a neighbour along it is a same-axis rod or a solid face toward this spot.
	 * If the chosen axis is not possible, the first possible one in X, Y, Z order wins; clicking a
	 * top face with only a wall to the west yields X. With none possible the side-based choice
	 * stays.
	 */
	public int a(yc world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int metadata) {
		boolean possibleOrientations[] = new boolean[] { false, false, false };
		switch (side) {
		case 0:
		case 1:
			metadata = ORIENTATION_Y;
			break;
		case 2:
		case 3:
			metadata = ORIENTATION_Z;
			break;
		case 4:
		case 5:
			metadata = ORIENTATION_X;
			break;
		}

		if ((world.a(x, y - 1, z) == this.cm && world.h(x, y - 1, z) == ORIENTATION_Y) ||
				world.isBlockSolidOnSide(x, y - 1, z, ForgeDirection.UP, true) ||
				(world.a(x, y + 1, z) == this.cm && world.h(x, y + 1, z) == ORIENTATION_Y) ||
				world.isBlockSolidOnSide(x, y + 1, z, ForgeDirection.DOWN, true))
			possibleOrientations[ORIENTATION_Y] = true;

		if ((world.a(x - 1, y, z) == this.cm && world.h(x - 1, y, z) == ORIENTATION_X) ||
				world.isBlockSolidOnSide(x - 1, y, z, ForgeDirection.EAST, true) ||
				(world.a(x + 1, y, z) == this.cm && world.h(x + 1, y, z) == ORIENTATION_X) ||
				world.isBlockSolidOnSide(x + 1, y, z, ForgeDirection.WEST, true))
			possibleOrientations[ORIENTATION_X] = true;

		if ((world.a(x, y, z - 1) == this.cm && world.h(x, y, z - 1) == ORIENTATION_Z) ||
				world.isBlockSolidOnSide(x, y, z - 1, ForgeDirection.SOUTH, true) ||
				(world.a(x, y, z + 1) == this.cm && world.h(x, y, z + 1) == ORIENTATION_Z) ||
				world.isBlockSolidOnSide(x, y, z + 1, ForgeDirection.NORTH, true))
			possibleOrientations[ORIENTATION_Z] = true;
		
		if (!possibleOrientations[metadata]) {
			for (int i = 0; i < 3; i++) {
				if (possibleOrientations[i]) {
					metadata = i;
					break;
				}
			}
		}
		return metadata;
	}
	
	/**
	 * Acts only while holding a rod or a cogwheel. Along the rod's axis the negative neighbour is
	 * tried before the positive one; a neighbour is free when its id is 0, or in gear mode when it
	 * already is a cog block. placeSide points away from the rod, so the mounted gear's support at
	 * position minus its offset lands back on this rod, e.g. x-1 with side 4.
	 */
	public boolean a(yc world, int x, int y, int z, qx player, int side, float hitX, float hitY, float hitZ){
		if(player.bS() != null && (player.bS().c == this.cm || player.bS().c == ItemLoader.itemCogwheel.cj)){
			int meta = world.h(x, y, z);
			int[] placeCoord = null;
			int placeSide = 6;
			boolean gearmode = false;
			if(player.bS().c == ItemLoader.itemCogwheel.cj) gearmode = true;
			switch(meta){
			case ORIENTATION_X:
				if(world.a(x - 1, y, z) != 0 && (!gearmode || world.a(x - 1, y, z) != ItemLoader.blockCog.cm)){
					if(world.a(x + 1, y, z) != 0 && (!gearmode || world.a(x + 1, y, z) != ItemLoader.blockCog.cm)){
						return false;
					} else{
						placeCoord = new int[] {x+1, y, z};
						placeSide = 5;
					}
				} else{
					placeCoord = new int[] {x-1,y,z};
					placeSide = 4;
				}
				break;
			case ORIENTATION_Y:
				if(world.a(x, y - 1, z) != 0 && (!gearmode || world.a(x, y-1, z) != ItemLoader.blockCog.cm)){
					if(world.a(x, y + 1, z) != 0 && (!gearmode || world.a(x, y+1, z) != ItemLoader.blockCog.cm)){
						return false;
					} else{
						placeCoord = new int[] {x, y + 1, z};
						placeSide = 1;
					}
				} else{
					placeCoord = new int[] {x,y - 1,z};
					placeSide = 0;
				}
				break;
			case ORIENTATION_Z:
				if(world.a(x, y, z - 1) != 0 && (!gearmode || world.a(x, y, z - 1) != ItemLoader.blockCog.cm)){
					if(world.a(x, y, z + 1) != 0 && (!gearmode || world.a(x, y, z + 1) != ItemLoader.blockCog.cm)){
						return false;
					} else{
						placeCoord = new int[] {x, y, z + 1};
						placeSide = 3;
					}
				} else{
					placeCoord = new int[] {x,y,z - 1};
					placeSide = 2;
				}
				break;
			}
			if(placeCoord == null) return false;
			if(player.bS().c == this.cm){
				if(!player.a(placeCoord[0], placeCoord[1], placeCoord[2], side, player.bS())) return false;
				world.a((placeCoord[0] + 0.5F), (placeCoord[1] + 0.5F), (placeCoord[2] + 0.5F), cz.e(), (cz.c() + 1.0F) / 2.0F, cz.d() * 0.8F);
				// The new rod copies this rod's orientation metadata, so it continues the same
				// straight run.
				world.d(placeCoord[0], placeCoord[1], placeCoord[2], this.cm, meta);
			} else{
				if(!BlockGear.placeCogwheel(world, placeCoord[0], placeCoord[1], placeCoord[2], placeSide, player.bS(), player)) return false;
			}
			// After a successful placement the held stack's a field drops by one unless
			// player.cd.d is true.
			if(!player.cd.d){
				player.bS().a--;
			}
			return true;
		}
		return false;
	}
	
	public void a(yc world, int x, int y, int z, int neighborID) {
		int meta = world.h(x, y, z);
		boolean valid = true;
		
		int[] dir1 = null;
		int[] dir2 = null;
		ForgeDirection side1 = null;
		ForgeDirection side2 = null;
		
		switch (meta) {
		case ORIENTATION_X:
			dir1 = new int[] { 1, 0, 0 };
			dir2 = new int[] { -1, 0, 0 };
			side1 = ForgeDirection.WEST;
			side2 = ForgeDirection.EAST;
			break;
		case ORIENTATION_Y:
			dir1 = new int[] { 0, 1, 0 };
			dir2 = new int[] { 0, -1, 0 };
			side1 = ForgeDirection.DOWN;
			side2 = ForgeDirection.UP;
			break;
		case ORIENTATION_Z:
			dir1 = new int[] { 0, 0, 1 };
			dir2 = new int[] { 0, 0, -1 };
			side1 = ForgeDirection.NORTH;
			side2 = ForgeDirection.SOUTH;
			break;
		}
		
		// Follow the rod to each end and check for a solid block holding it
		int[] point = {x,y,z};
		// Example: an X rod at x with same-axis rods at x+1 and x+2 is anchored if x+3 is solid on
		// its WEST face; otherwise the negative direction is walked the same way.
		int i = 1;
		while(world.a(point[0] + dir1[0] * i, point[1] + dir1[1] * i, point[2] + dir1[2] * i) == this.cm && world.h(point[0] + dir1[0] * i, point[1] + dir1[1] * i, point[2] + dir1[2] * i) == meta) i++;
		if(!world.isBlockSolidOnSide(point[0] + dir1[0] * i, point[1] + dir1[1] * i, point[2] + dir1[2] * i, side1)){
			valid = false;
		}
		
		if(!valid){
			i = 1;
			while(world.a(point[0] + dir2[0] * i, point[1] + dir2[1] * i, point[2] + dir2[2] * i) == this.cm && world.h(point[0] + dir2[0] * i, point[1] + dir2[1] * i, point[2] + dir2[2] * i) == meta) i++;
			if(world.isBlockSolidOnSide(point[0] + dir2[0] * i, point[1] + dir2[1] * i, point[2] + dir2[2] * i, side2)){
				valid = true;
			}
		}
		
		// With neither end anchored, this.c runs with the metadata and only this position is set
		// to 0.
		if(!valid){
			this.c(world, x, y, z, meta, 0);
			world.e(x, y, z, 0);
		}
	}
	
	@Override
	public aoh a(yc world, int x, int y, int z, aoj startVec, aoj endVec){
		// Bounds depend on each rod's metadata, so they are set from it before every hit test.
		this.setBlockBoundsForMetadata(world, x, y, z);
		return super.a(world, x, y, z, startVec, endVec);
	}
	
	public void setBlockBoundsForMetadata(ym world, int x, int y, int z){
		// Only the low three bits are read; the rod spans the full 0 to 1 along its axis and 0.125
		// across the other two.
		int meta = world.h(x, y, z) & 7;
		switch(meta){
		case ORIENTATION_X:
			a(0, SIZE, SIZE, 1, SIZE + 0.125F, SIZE + 0.125F);
			break;
		case ORIENTATION_Y:
			a(SIZE,0,SIZE,SIZE + 0.125F,1,SIZE + 0.125F);
			break;
		case ORIENTATION_Z:
			a(SIZE,SIZE,0,SIZE + 0.125F,SIZE + 0.125F,1);
			break;
		}
	}
	
	@Override
	public void f() {
		// Uses the same values as the ORIENTATION_Y case, an upright rod.
		a(SIZE, 0, SIZE, SIZE + 0.125F, 1, SIZE + 0.125F);
	}
}
