/*
 * Drives the pounder from a pendulum through chains of wooden cogwheels, and checks the pipe side
 * of the pounder, the foundry and the pressure tank. The pipe tests call addItem and extractItem
 * directly with a side. addItem returns how many items it took, and extractItem returns the stacks
 * it removed, or null when that side gives nothing.
 */
package lorvarex.cogs.machine;

import static org.junit.Assert.*;

import lorvarex.cogs.util.ItemLoader;

import net.minecraftforge.common.ForgeDirection;

import org.junit.Test;

import unnamed.amq;
import unnamed.up;
import unnamed.ur;

public class PounderTest extends MachineWorld {
    /** A pendulum drives the pounder at 30-1.5-1.5-3 = 24 (2400 in 100 ticks); from 800 on, slot 0 refills the pounded space. */
    @Test
    public void pounderPlacesItsInputBlockBelow() {
        place(0, 0, 0, 0);
        // The block at z 1 only gives the pounder item a face to be placed on; removing it leaves
        // air under the pounder for slot 0 to fill.
        world.d(0, 64, 1, 1, 0);
        use(new ur(ItemLoader.blockMachine, 1, 2), 0, 64, 1, 1);
        world.d(0, 64, 1, 0, 0);
        MachinePounder pounder = (MachinePounder) world.q(0, 65, 1);
        pounder.a(0, new ur(amq.STONE_BLOCK, 2));
        cog(0, 65, 0, 5);
        assertEquals(24F, cog(0, 65, 1, 5).getActualSpeed(), 1e-4);
        game.tick(40);
        // At 24 a tick, 800 is reached after about 34 ticks, so within 40 the first stone is down
        // and slot 0 is at 1.
        assertEquals(amq.STONE_BLOCK.cm, world.a(0, 64, 1));
        assertEquals(1, pounder.a(0).a);
        // 2400 more takes 100 ticks: the first stone is pounded into slot 1 and the second one
        // takes its place.
        game.tick(100);
        assertEquals(amq.STONE_BLOCK.cm, world.a(0, 64, 1));
        assertNull(pounder.a(0));
        assertNotNull(pounder.a(1));
    }

    /** Through 17 wooden cogwheels the pendulum drives the pounder at 30-17*1.5-3 = 1.5: a stone is pounded in 1600 ticks. */
    @Test
    public void pounderKeepsTheFractionOfItsSpeed() {
        place(0, 4, -8, 0);
        // The stone row gives each cog from z −7 to 7 a block to mount on.
        for (int z = -7; z < 8; z++)
            world.d(4, 65, z, amq.STONE_BLOCK.cm, 0);
        world.d(4, 64, 8, 1, 0);
        use(new ur(ItemLoader.blockMachine, 1, 2), 4, 64, 8, 1);
        for (int z = -8; z < 8; z++)
            cog(4, 65, z, 5);
        assertEquals(1.5F, cog(4, 65, 8, 5).getActualSpeed(), 1e-4);
        // 2400 / 1.5 = 1600, so the block is gone right at the end; slot 0 is empty, so nothing
        // refills it.
        game.tick(1600);
        assertEquals(0, world.a(4, 64, 8));
    }

    /** Pipes fill the pounder's slot 0 with blocks only, not from below, and empty slots 1-9 up to the asked count. */
    @Test
    public void pipesFeedAndEmptyThePounder() {
        MachinePounder pounder = (MachinePounder) place(2, -5, -5, 0);
        assertEquals(0, pounder.addItem(new ur(up.STICK, 4), true, ForgeDirection.UP));
        assertEquals(0, pounder.addItem(new ur(amq.STONE_BLOCK, 4), true, ForgeDirection.DOWN));
        assertEquals(10, pounder.addItem(new ur(amq.STONE_BLOCK, 10), true, ForgeDirection.UP));
        assertEquals(10, pounder.a(0).a);
        pounder.a(1, new ur(up.STICK, 8));
        pounder.a(2, new ur(amq.STONE_BLOCK, 30));
        assertNull(pounder.extractItem(true, ForgeDirection.DOWN, 20));
        // Asking 20 from a side takes all 8 sticks of slot 1, then 12 of the 30 in slot 2, and
        // slot 0, the input, is left alone.
        ur[] out = pounder.extractItem(true, ForgeDirection.NORTH, 20);
        assertEquals(2, out.length);
        assertEquals(8, out[0].a);
        assertEquals(12, out[1].a);
        assertNull(pounder.a(1));
        assertEquals(18, pounder.a(2).a);
        assertEquals(10, pounder.a(0).a);
        assertEquals(0, pounder.getSizeInventorySide(ForgeDirection.DOWN));
        assertFalse(pounder.isPipeConnected(ForgeDirection.DOWN));
    }

    /** The foundry takes fuel from below and the input elsewhere, gives fuel below and the cast elsewhere; the tank maps top/bottom to slot 1. */
    @Test
    public void pipesFeedAndEmptyTheFoundry() {
        MachineFoundry foundry = (MachineFoundry) place(3, -5, -2, 0);
        // The fuel from below goes to slot 1, and the item from the east goes to slot 0.
        assertEquals(5, foundry.addItem(new ur(263, 5, 0), true, ForgeDirection.DOWN));
        assertEquals(3, foundry.addItem(new ur(amq.K, 3), true, ForgeDirection.EAST));
        assertEquals(263, foundry.a(1).c);
        assertEquals(amq.K.cm, foundry.a(0).c);
        foundry.a(3, new ur(up.IRON_INGOT, 4));
        // A side other than below takes from slot 3, the cast, while below takes from slot 1, the
        // fuel.
        assertEquals(2, foundry.extractItem(true, ForgeDirection.WEST, 2)[0].a);
        assertEquals(2, foundry.a(3).a);
        assertEquals(5, foundry.extractItem(true, ForgeDirection.DOWN, 64)[0].a);
        assertNull(foundry.a(1));
        MachinePressureTank tank = (MachinePressureTank) place(8, -5, 2, 0);
        assertEquals(1, tank.getStartInventorySide(ForgeDirection.UP));
        assertEquals(0, tank.getStartInventorySide(ForgeDirection.SOUTH));
    }
}
