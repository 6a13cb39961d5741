package lorvarex.cogs.machine;

import static org.junit.Assert.*;

import lorvarex.cogs.gears.Gear;
import lorvarex.cogs.util.ItemLoader;

import org.junit.Test;

import unnamed.EntityClientPlayerMP;
import unnamed.ur;

public class PendulumTest extends MachineWorld {
    /** The pendulum drives a gear on its top's providing face at 30 less the gear's loss; the crank reverses it, then moves the drive to the opposite face. */
    @Test
    public void pendulumDrivesTheGearOnItsProvidingSide() {
        place(0, 0, 0, 0);
        MachinePendulumTop top = (MachinePendulumTop) world.q(0, 65, 0);
        assertEquals(2, top.getFacingDirection());
        assertEquals(5, top.getProvidingSide());
        Gear east = cog(0, 65, 0, 5);
        game.tick(1);
        assertEquals(28.5F, east.getActualSpeed(), 1e-4);
        EntityClientPlayerMP client = game.clientPlayer;
        client.bJ.a[client.bJ.c] = new ur(ItemLoader.itemGyrometer);
        client.useItemOnBlock(1, 65, 0, 5, .05F, .5F, .5F);
        assertEquals("28.5 rpm", client.chat.get(client.chat.size() - 1));

        boolean clockwise = east.isCounterClock();
        use(new ur(ItemLoader.itemCrank), 0, 64, 0, 3);
        assertEquals(0F, east.getActualSpeed(), 1e-4);
        game.tick(40);
        assertEquals(28.5F, east.getActualSpeed(), 1e-4);
        assertTrue(clockwise != east.isCounterClock());

        use(new ur(ItemLoader.itemCrank), 0, 65, 0, 3);
        assertEquals(4, top.getProvidingSide());
        game.tick(40);
        assertEquals(27F, east.getActualSpeed(), 1e-4);
        Gear west = cog(0, 65, 0, 4);
        game.tick(1);
        assertEquals(28.5F, west.getActualSpeed(), 1e-4);
    }

    /** The top moves its drive off a gear that was dropped before it joined a mechanism. */
    @Test
    public void pendulumLeavesAGearDroppedBeforeItTurned() {
        place(0, -4, -4, 0);
        world.d(-5, 64, -4, 1, 0);
        world.d(-5, 65, -5, 1, 0);
        use(WOODEN_COG.l(), -5, 64, -4, 1);
        use(WOODEN_COG.l(), -5, 65, -5, 3); // two meshing gears in the block west of the top
        use(new ur(ItemLoader.itemCrank), -4, 65, -4, 3);
        use(WOODEN_COG.l(), -4, 65, -4, 4); // a third one meshes with both: refused
        game.tick(1);
        use(new ur(ItemLoader.itemCrank), -4, 65, -4, 3); // the drive moves west onto it
        game.tick(1);
        use(new ur(ItemLoader.itemCrank), -4, 65, -4, 3);
        use(new ur(ItemLoader.itemCrank), -4, 65, -4, 3); // and back east, to no gear
        MachinePendulumTop top = (MachinePendulumTop) world.q(-4, 65, -4);
        assertEquals(5, top.getProvidingSide());
        assertNull(top.getConnectedGear());
    }

    /** Breaking the top removes both halves and drops one pendulum item. */
    @Test
    public void breakingTheTopRemovesBothHalves() {
        place(0, 4, 4, 0);
        harvest(4, 65, 4);
        assertEquals(0, world.a(4, 65, 4));
        assertEquals(0, world.a(4, 64, 4));
        assertEquals(1, drops(ItemLoader.blockMachine.cm, 0, 4, 65, 4));
    }
}
