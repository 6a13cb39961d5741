package lorvarex.cogs.machine;

import static org.junit.Assert.assertTrue;

import lorvarex.cogs.CogsTest;
import lorvarex.cogs.gears.Gear;
import lorvarex.cogs.gears.TileEntityGear;
import lorvarex.cogs.util.ItemLoader;

import net.minecraftforge.common.ForgeDirection;

import unnamed.amq;
import unnamed.ur;

/** Helpers of the machine tests: placing machines and gears, cranking, pipes, breaking. */
abstract class MachineWorld extends CogsTest {
    static final ur WOODEN_COG = new ur(ItemLoader.itemCogwheel, 1, 1);

    /** Places the machine item of that type on the floor at x, z (y 64), the player looking at yaw. */
    static <T extends TileEntityMachine> T place(int type, int x, int z, float yaw) {
        game.serverPlayer.z = yaw;
        assertTrue(use(new ur(ItemLoader.blockMachine, 1, type), x, 63, z, 1));
        return (T) world.q(x, 64, z);
    }

    /** Places a steam pipe on the floor at x, z (y 64). */
    static void pipe(int x, int z) {
        assertTrue(use(new ur(ItemLoader.blockSteamPipe), x, 63, z, 1));
    }

    /** Mounts a wooden cogwheel on that face of the block; the gear is the one in the next block. */
    static Gear cog(int x, int y, int z, int side) {
        use(WOODEN_COG.l(), x, y, z, side);
        game.tick(1);
        ForgeDirection d = ForgeDirection.getOrientation(side);
        return ((TileEntityGear) world.q(x + d.offsetX, y + d.offsetY, z + d.offsetZ)).gears[side];
    }

    /** Right-clicks the gear on that side of the gear block with a crank (hit near that face). */
    static void crank(int x, int y, int z, int side) {
        float[] h = { .5F, .95F, .5F, .5F, .05F, .5F, .5F, .5F, .95F, .5F, .5F, .05F, .95F, .5F, .5F, .05F, .5F, .5F };
        use(new ur(ItemLoader.itemCrank), x, y, z, side, h[side * 3], h[side * 3 + 1], h[side * 3 + 2]);
    }

    /** A player breaks the block: removed, then the block's drops (the host's harvest). */
    static void harvest(int x, int y, int z) {
        amq block = amq.p[world.a(x, y, z)];
        int meta = world.h(x, y, z);
        block.removeBlockByPlayer(world, game.serverPlayer, x, y, z);
        block.c(world, x, y, z, meta, 0);
    }
}
