/*
 * Checks that gears, machines and item stacks keep their state through NBT. reload saves a tile
 * into a new bq, builds a second tile from that tag with any.createAndLoad, and requires the same
 * class and an equal tag when the copy is saved, so a value written but not read back fails. The
 * gear test then puts the reloaded tile into a new world and ticks it so its mechanism is rebuilt.
 */
package lorvarex.cogs;

import static org.junit.Assert.*;

import lorvarex.cogs.gears.SwitchGear;
import lorvarex.cogs.gears.TileEntityGear;
import lorvarex.cogs.machine.CastType;
import lorvarex.cogs.machine.MachineFoundry;
import lorvarex.cogs.machine.MachinePendulumTop;
import lorvarex.cogs.machine.MachinePounder;
import lorvarex.cogs.tools.ItemDrainer;
import lorvarex.cogs.util.ItemLoader;

import net.minecraftforge.liquids.LiquidStack;

import org.junit.Test;

import unnamed.amq;
import unnamed.any;
import unnamed.bq;
import unnamed.ur;
import unnamed.yc;

public class PersistenceTest extends CogsTest {
    private static bq save(any tile) {
        bq tag = new bq();
        tile.b(tag);
        return tag;
    }

    /** Saves the tile, loads it back and checks that the loaded tile saves the same NBT. */
    private static <T extends any> T reload(T tile) {
        bq tag = save(tile);
        @SuppressWarnings("unchecked")
        T loaded = (T) any.createAndLoad(tag);
        assertSame(tile.getClass(), loaded.getClass());
        // A field the load skips saves its default instead, and the tags then differ unless that
        // default equals the saved value.
        assertEquals(tag, save(loaded));
        return loaded;
    }

    /**
     * Hit y 0.05 on the top face aims at the gear low in the block; sneaking is cleared afterwards
     * so later uses are not affected.
     */
    private static void crank(int x, int y, int z, boolean sneak) {
        game.serverPlayer.bJ.a[game.serverPlayer.bJ.c] = new ur(ItemLoader.itemCrank);
        game.serverPlayer.setSneaking(sneak);
        game.serverPlayer.useItemOnBlock(x, y, z, 1, 0.5F, 0.05F, 0.5F);
        game.serverPlayer.setSneaking(false);
    }

    @Test
    public void gearsKeepTypeSpeedDirectionAndLeverAcrossAReload() {
        use(new ur(ItemLoader.itemCogwheel, 1, 1), 0, 63, 0, 1);
        use(new ur(ItemLoader.itemCogwheel, 1, 17), 3, 63, 0, 1); // wooden switch
        game.tick(1);
        crank(0, 64, 0, true); // sneaking: counter-clockwise
        crank(0, 64, 0, true);
        TileEntityGear saved = (TileEntityGear) world.q(0, 64, 0);
        assertTrue(saved.gears[1].isCounterClock());
        // With an empty hand the use works the switch's lever.
        game.serverPlayer.bJ.a[game.serverPlayer.bJ.c] = null;
        game.serverPlayer.useItemOnBlock(3, 64, 0, 1, 0.5F, 0.05F, 0.5F); // lever on
        TileEntityGear loaded = reload(saved);
        assertTrue(((SwitchGear) reload((TileEntityGear) world.q(3, 64, 0)).gears[1]).isLeverOn());
        // The new world holds only the support stone and the gear block; after the reloaded tile
        // is set, tickAll must rebuild its mechanism at 38.5, counter-clockwise.
        yc fresh = new yc(false); // the saved world, loaded again
        fresh.d(0, 63, 0, 1, 0);
        fresh.d(0, 64, 0, ItemLoader.blockCog.cm, 0);
        fresh.setBlockTileEntity(0, 64, 0, loaded);
        fresh.tickAll();
        assertEquals(1, loaded.gearsType[1]);
        assertEquals(38.5F, loaded.gears[1].getMechanism().getSpeed(), 1e-4);
        assertTrue(loaded.gears[1].isCounterClock());
    }

    @Test
    public void machinesKeepInventoriesTimersAndSettings() {
        use(new ur(ItemLoader.blockMachine, 1, 2), -4, 63, 0, 1);
        MachinePounder pounder = (MachinePounder) world.q(-4, 64, 0);
        pounder.a(0, new ur(amq.STONE_BLOCK, 5));
        assertEquals(5, reload(pounder).a(0).a);

        use(new ur(ItemLoader.blockMachine, 1, 3), -4, 63, 4, 1);
        MachineFoundry foundry = (MachineFoundry) world.q(-4, 64, 4);
        foundry.a(0, new ur(amq.K, 4));
        foundry.a(1, new ur(263, 1, 0));
        foundry.setCastMode(CastType.values()[1]);
        // Ticks until something has melted, for at most 2000 ticks, so a foundry that never melts
        // fails at the next assert instead of hanging.
        for (int i = 0; i < 2000 && foundry.getMoltenContent().isEmpty(); i++)
            game.tick(1);
        assertFalse(foundry.getMoltenContent().isEmpty());
        MachineFoundry loadedFoundry = reload(foundry);
        assertEquals(CastType.values()[1], loadedFoundry.getCastMode());
        assertEquals(foundry.getBurnTime(), loadedFoundry.getBurnTime());
        assertEquals(foundry.getMoltenContent().get(0).getOre(), loadedFoundry.getMoltenContent().get(0).getOre());

        use(new ur(ItemLoader.blockMachine, 1, 0), 4, 63, 4, 1); // pendulum: its top turns twice
        crank(4, 65, 4, false);
        crank(4, 65, 4, false);
        // Two cranks leave the top providing on side 4, which the reloaded top must report too.
        assertEquals(4, reload((MachinePendulumTop) world.q(4, 65, 4)).getProvidingSide());
    }

    @Test
    public void itemStacksKeepDrainerLiquidAndRulerStart() {
        ur drainer = new ur(ItemLoader.itemDrainer);
        ItemDrainer.setContainedLiquid(drainer, new LiquidStack(amq.E.cm, 7, 0));
        // The stack is written to a tag and rebuilt from it before reading, so the liquid must
        // live in the stack's NBT.
        LiquidStack liquid = ItemDrainer.getContainedLiquid(ur.a(drainer.b(new bq())));
        assertEquals(amq.E.cm, liquid.itemID);
        assertEquals(7, liquid.amount);
        ur ruler = new ur(ItemLoader.itemRuler);
        use(ruler, 2, 63, -5, 1);
        // The ruler's start block, 2,63,-5, comes back under MesureX, MesureY and MesureZ.
        bq tag = ur.a(ruler.b(new bq())).p();
        assertEquals(2, tag.e("MesureX"));
        assertEquals(63, tag.e("MesureY"));
        assertEquals(-5, tag.e("MesureZ"));
    }
}
