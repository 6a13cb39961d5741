package lorvarex.cogs.machine;

import static org.junit.Assert.*;

import lorvarex.cogs.machine.MachineConstants.MachineTypes;
import lorvarex.cogs.util.ItemLoader;

import org.junit.Test;

import unnamed.amq;
import unnamed.aoe;
import unnamed.any;
import unnamed.bq;
import unnamed.up;
import unnamed.ur;

public class MachineBlockTest extends MachineWorld {
    /** Each machine item places the block with its type's tile, facing the placer; it survives save and reload. */
    @Test
    public void eachMachineItemPlacesItsTile() {
        for (MachineTypes type : MachineTypes.values()) {
            if (type == MachineTypes.MACHINE_PENDULUM_TOP)
                continue;
            int x = -7 + type.ordinal() % 5 * 3, z = -6 + type.ordinal() / 5 * 4;
            TileEntityMachine tile = place(type.ordinal(), x, z, 90);
            assertEquals(type.name(), type.getInstanceClass(), tile.getClass());
            assertEquals(type.ordinal(), world.h(x, 64, z));
            assertEquals(type.name(), 5, tile.getFacingDirection());
            bq saved = new bq(), again = new bq();
            tile.b(saved);
            any loaded = any.createAndLoad(saved);
            assertEquals(tile.getClass(), loaded.getClass());
            loaded.b(again);
            assertEquals(type.name(), saved, again);
        }
        assertEquals(MachinePendulumTop.class, world.q(-7, 65, -6).getClass());
    }

    /** A broken pounder drops what it holds, besides its own item. */
    @Test
    public void brokenPounderDropsItsItems() {
        MachinePounder pounder = (MachinePounder) place(2, 5, 5, 0);
        pounder.a(0, new ur(amq.STONE_BLOCK, 5));
        pounder.a(4, new ur(up.STICK, 3));
        harvest(5, 64, 5);
        assertEquals(0, world.a(5, 64, 5));
        assertEquals(5, drops(amq.STONE_BLOCK.cm, 0, 5, 64, 5));
        assertEquals(3, drops(up.STICK.cj, 0, 5, 64, 5));
        assertEquals(1, drops(ItemLoader.blockMachine.cm, 2, 5, 64, 5));
    }

    /** The block takes solid faces, shape and hardness from the tile: no gear on a pounder's top, the east-facing fan is the west half, a pendulum is 2.0 hard. */
    @Test
    public void blockAsksItsMachine() {
        place(2, -5, 3, 0);
        assertFalse(use(WOODEN_COG.l(), -5, 64, 3, 1));
        assertEquals(0, world.a(-5, 65, 3));
        assertEquals(3.5F, ItemLoader.blockMachine.m(world, -5, 64, 3), 0);
        place(9, -2, 3, 90);
        aoe box = ItemLoader.blockMachine.e(world, -2, 64, 3);
        assertEquals(-2, box.a, 1e-9);
        assertEquals(-1.5, box.d, 1e-9);
        assertFalse(ItemLoader.blockMachine.isBlockNormalCube(world, -2, 64, 3));
        place(0, 1, 3, 0);
        assertEquals(2F, ItemLoader.blockMachine.m(world, 1, 64, 3), 0);
    }
}
