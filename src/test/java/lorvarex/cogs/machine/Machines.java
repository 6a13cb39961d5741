package lorvarex.cogs.machine;

import static org.junit.Assert.assertTrue;

import lorvarex.cogs.CogsTest;
import lorvarex.cogs.machine.MachineConstants.MachineTypes;
import lorvarex.cogs.util.ItemLoader;

import unnamed.ur;

/** What the machine tests do as a player: place machines and pipes, mount and crank cogwheels. */
abstract class Machines extends CogsTest {
    static final int[][] OFFSET = { { 0, -1, 0 }, { 0, 1, 0 }, { 0, 0, -1 }, { 0, 0, 1 }, { -1, 0, 0 }, { 1, 0, 0 } };

    /** Uses the machine item on the top of the block below x, y, z; returns the placed tile. */
    static <T> T place(MachineTypes type, int x, int y, int z) {
        assertTrue(use(new ur(ItemLoader.blockMachine, 1, type.ordinal()), x, y - 1, z, 1));
        return (T) world.q(x, y, z);
    }

    static void pipe(int x, int y, int z) {
        assertTrue(use(new ur(ItemLoader.blockSteamPipe), x, y - 1, z, 1));
    }

    /** Mounts a brass cogwheel on face side of the block at x, y, z (created on the next tick). */
    static void mountGear(int x, int y, int z, int side) {
        assertTrue(use(new ur(ItemLoader.itemCogwheel, 1, 3), x, y, z, side));
        game.tick(1);
    }

    /** Cranks the gear mounted on face side of x, y, z (hit where TileEntityGear finds that side), then ticks. */
    static void crank(int x, int y, int z, int side, int ticks) {
        float[] hit = { 0.5F, 0.5F, 0.5F };
        int axis = side < 2 ? 1 : side < 4 ? 2 : 0;
        hit[axis] = side % 2 == 0 ? 0.95F : 0.05F;
        game.serverPlayer.bJ.a[game.serverPlayer.bJ.c] = new ur(ItemLoader.itemCrank);
        assertTrue(game.serverPlayer.useItemOnBlock(x + OFFSET[side][0], y + OFFSET[side][1], z + OFFSET[side][2], side, hit[0], hit[1], hit[2]));
        game.tick(ticks);
    }
}
