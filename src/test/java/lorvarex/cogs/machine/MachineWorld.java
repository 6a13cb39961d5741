package lorvarex.cogs.machine;

import lorvarex.cogs.CogsTest;
import lorvarex.cogs.gears.Gear;
import lorvarex.cogs.gears.TileEntityGear;
import lorvarex.cogs.util.ItemLoader;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeDirection;

import unnamed.amq;
import unnamed.px;
import unnamed.ur;

/** Helpers of the machine tests: placing machines and gears, cranking, breaking, picking up drops. */
abstract class MachineWorld extends CogsTest {
    static final ur WOODEN_COG = new ur(ItemLoader.itemCogwheel, 1, 1);

    /** Places the machine item of that type on the floor at x, z (y 64), the player looking at yaw. */
    static TileEntityMachine place(int type, int x, int z, float yaw) {
        game.serverPlayer.z = yaw;
        use(new ur(ItemLoader.blockMachine, 1, type), x, 63, z, 1);
        return (TileEntityMachine) world.q(x, 64, z);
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
        game.serverPlayer.bJ.a[game.serverPlayer.bJ.c] = new ur(ItemLoader.itemCrank);
        float[] h = { .5F, .95F, .5F, .5F, .05F, .5F, .5F, .5F, .95F, .5F, .5F, .05F, .95F, .5F, .5F, .05F, .5F, .5F };
        game.serverPlayer.useItemOnBlock(x, y, z, side, h[side * 3], h[side * 3 + 1], h[side * 3 + 2]);
    }

    /** A player breaks the block: removed, then the block's drops (the host's harvest). */
    static void harvest(int x, int y, int z) {
        amq block = amq.p[world.a(x, y, z)];
        int meta = world.h(x, y, z);
        block.removeBlockByPlayer(world, game.serverPlayer, x, y, z);
        block.c(world, x, y, z, meta, 0);
    }

    /** The stacks of the item entities within 1.5 blocks of the centre of x, y, z; they are taken away. */
    static List<ur> drops(int x, int y, int z) {
        List<ur> result = new ArrayList<ur>();
        for (Object o : new ArrayList<Object>(world.e))
            if (o instanceof px && ((px) o).e(x + .5, y + .5, z + .5) < 2.25) {
                result.add(((px) o).d());
                world.e.remove(o);
            }
        return result;
    }
}
