/*
 * Tests placing, meshing, speed, breaking and switching of cogwheels on the shared world from
 * CogsTest, each test in its own patch of the floor at y 63. gear returns a block's tile only when
 * that block is the cog block, and speed reads the mechanism speed of the gear in one face slot.
 * For a cogwheel used on a stone face, that face index is also its slot in gearsType and gears.
 * Gears need a tick after placing before they share a mechanism, and the crank stack is shared by
 * every test here, so its wear accumulates.
 */
package lorvarex.cogs.gears;

import static org.junit.Assert.*;

import lorvarex.cogs.CogsTest;
import lorvarex.cogs.util.ItemLoader;

import org.junit.Test;

import unnamed.amq;
import unnamed.aoh;
import unnamed.aoj;
import unnamed.ur;

public class GearTest extends CogsTest {
    private static ur crank = new ur(ItemLoader.itemCrank);

    private static TileEntityGear gear(int x, int y, int z) {
        // Null for any other block, so a vanished gear block reads as null rather than a cast
        // error.
        return world.a(x, y, z) == ItemLoader.blockCog.cm ? (TileEntityGear) world.q(x, y, z) : null;
    }

    private static float speed(int x, int y, int z, int side) {
        return gear(x, y, z).gears[side].getMechanism().getSpeed();
    }

    @Test
    public void placeCogwheelOnFaceAndRefuseSecondExtendedGear() {
        ur stack = new ur(ItemLoader.itemCogwheel, 2, 1);
        assertTrue(use(stack, 0, 63, 0, 1));
        assertEquals(1, gear(0, 64, 0).gearsType[1]);
        assertEquals(1, stack.a);
        world.d(0, 64, 1, 1, 0);
        assertTrue(use(new ur(ItemLoader.itemCogwheel, 1, 33), 0, 64, 1, 2)); // wooden detector, north face
        game.tick(1);
        world.d(1, 64, 0, 1, 0);
        ur iron = new ur(ItemLoader.itemCogwheel, 1, 18); // iron switch
        // This would put a second extended gear, the iron switch, into slot 4 of 0,64,0 beside the
        // wooden detector; the use fails and the stack keeps its one cogwheel.
        assertFalse(use(iron, 1, 64, 0, 4));
        assertEquals(1, iron.a);
        assertEquals(0, gear(0, 64, 0).gearsType[4]);
        assertFalse(use(new ur(ItemLoader.itemCogwheel, 1, 1), 0, 63, 0, 1)); // face taken
    }

    @Test
    public void meshingGearsAlternateAndOddCycleIsRejected() {
        for (int x = -6; x <= -5; x++)
            for (int z = -6; z <= -5; z++)
                use(new ur(ItemLoader.itemCogwheel, 1, 1), x, 63, z, 1);
        game.tick(2);
        Mechanism m = gear(-6, 64, -6).gears[1].getMechanism();
        for (int x = -6; x <= -5; x++)
            for (int z = -6; z <= -5; z++) {
                assertSame(m, gear(x, 64, z).gears[1].getMechanism());
                assertEquals((x + z) % 2 == 0, gear(x, 64, z).gears[1].isCounterClock() == gear(-6, 64, -6).gears[1].isCounterClock());
            }
        // P = (-3,64,-3): from the stone below, from the stone at P+z and from the stone at P+x
        world.d(-3, 64, -2, 1, 0);
        world.d(-2, 64, -3, 1, 0);
        use(new ur(ItemLoader.itemCogwheel, 1, 1), -3, 63, -3, 1);
        use(new ur(ItemLoader.itemCogwheel, 1, 1), -3, 64, -2, 2);
        game.tick(1);
        TileEntityGear p = gear(-3, 64, -3);
        // The two gears in P mesh, so they turn opposite ways.
        assertNotEquals(p.gears[1].isCounterClock(), p.gears[2].isCounterClock());
        // A third gear in P's slot 4 would mesh with both others and close a cycle of three, which
        // cannot alternate; after two ticks it is gone, dropped as one wooden cogwheel, and the
        // other two keep one mechanism.
        use(new ur(ItemLoader.itemCogwheel, 1, 1), -2, 64, -3, 4);
        game.tick(2);
        assertNull(p.gears[4]);
        assertEquals(0, p.gearsType[4]);
        assertEquals(1, drops(ItemLoader.itemCogwheel.cj, 1, -3, 64, -3));
        assertSame(p.gears[1].getMechanism(), p.gears[2].getMechanism());
    }

    @Test
    public void speedIsCappedAndSlowsDownEveryFortyTicks() {
        use(new ur(ItemLoader.itemCogwheel, 1, 1), 3, 63, -6, 1);
        game.tick(1);
        use(crank, 3, 64, -6, 1, 0.5F, 0.05F, 0.5F);
        // One crank gives 38.5; each 40 ticks take 1.5 off, so 37 after the first step, and the 25
        // steps after it reach 0, since 37 / 1.5 is under 25.
        assertEquals(38.5F, speed(3, 64, -6, 1), 1e-4);
        game.tick(40);
        assertEquals(37F, speed(3, 64, -6, 1), 1e-4);
        game.tick(25 * 40);
        assertEquals(0F, speed(3, 64, -6, 1), 1e-4);
        use(new ur(ItemLoader.itemCogwheel, 1, 2), 5, 63, -6, 1); // iron, with the cane
        game.tick(1);
        use(new ur(ItemLoader.itemCane), 5, 64, -6, 1, 0.5F, 0.05F, 0.5F);
        assertEquals(60F, speed(5, 64, -6, 1), 1e-4);
        game.tick(30);
        use(crank, 5, 64, -6, 1, 0.5F, 0.05F, 0.5F); // a slower crank leaves the count to the next step
        game.tick(10);
        assertEquals(58.8F, speed(5, 64, -6, 1), 1e-4);
    }

    @Test
    public void crankTurnsAndSneakingCrankOpposes() {
        use(new ur(ItemLoader.itemCogwheel, 1, 1), 3, 63, 3, 1);
        use(new ur(ItemLoader.itemCogwheel, 1, 1), 4, 63, 3, 1);
        game.tick(1);
        TileEntityGear a = gear(3, 64, 3), b = gear(4, 64, 3);
        ur tool = new ur(ItemLoader.itemCrank);
        assertTrue(use(tool, 3, 64, 3, 1, 0.5F, 0.05F, 0.5F));
        assertEquals(37F, speed(3, 64, 3, 1), 1e-4); // min(40, 40 - 2 x 1.5)
        assertFalse(a.gears[1].isCounterClock());
        // The meshed gear b turns the other way at the same 37.
        assertTrue(b.gears[1].isCounterClock());
        assertEquals(37F, b.gears[1].getCurrentSpeed(), 1e-4);
        assertEquals(1, tool.j());
        game.serverPlayer.setSneaking(true);
        use(tool, 3, 64, 3, 1, 0.5F, 0.05F, 0.5F);
        // A sneaking crank first brings the turning gear to 0; a second one starts it at 37 the
        // other way, swapping both gears' directions.
        assertEquals(0F, speed(3, 64, 3, 1), 1e-4);
        use(tool, 3, 64, 3, 1, 0.5F, 0.05F, 0.5F);
        game.serverPlayer.setSneaking(false);
        assertEquals(37F, speed(3, 64, 3, 1), 1e-4);
        assertTrue(a.gears[1].isCounterClock());
        assertFalse(b.gears[1].isCounterClock());
        game.tick(40); // both gears tick, yet each world tick counts once: one step of 2 x 1.5
        assertEquals(34F, speed(3, 64, 3, 1), 1e-4);
    }

    @Test
    public void breakingTheAimedGearDropsItAndSplitsTheMechanism() {
        world.d(-6, 64, 3, 1, 0);
        world.d(-5, 64, 3, 1, 0);
        use(new ur(ItemLoader.itemCogwheel, 1, 1), -6, 63, 2, 1);
        use(new ur(ItemLoader.itemCogwheel, 1, 2), -6, 64, 3, 2);
        use(new ur(ItemLoader.itemCogwheel, 1, 1), -5, 64, 3, 2);
        game.tick(1);
        TileEntityGear p = gear(-6, 64, 2);
        assertSame(p.gears[1].getMechanism(), gear(-5, 64, 2).gears[2].getMechanism());
        game.serverPlayer.setPosition(-5.5, 64.5 - game.serverPlayer.e(), 0.5); // looking south at the north gear
        game.serverPlayer.z = 0;
        game.serverPlayer.A = 0;
        // Returns false because the block stays; only the aimed gear, the iron one in slot 2,
        // drops, and the wooden gear in slot 1 keeps its place.
        assertFalse(ItemLoader.blockCog.removeBlockByPlayer(world, game.serverPlayer, -6, 64, 2));
        assertEquals(1, drops(ItemLoader.itemCogwheel.cj, 2, -6, 64, 2));
        assertEquals(1, p.gearsType[1]);
        assertNull(p.gears[2]);
        // After the split the crank turns P's top gear alone at 38.5, and the gear at -5,64,2
        // stays at 0.
        use(crank, -6, 64, 2, 1, 0.5F, 0.05F, 0.5F);
        assertEquals(38.5F, speed(-6, 64, 2, 1), 1e-4);
        assertEquals(0F, speed(-5, 64, 2, 2), 1e-4);
    }

    @Test
    public void pickBlockGivesTheAimedCogwheel() {
        use(new ur(ItemLoader.itemCogwheel, 1, 35), 6, 63, 6, 1);
        // A hit at y 64.05, low in the block where the gear lies on the floor, picks cogwheel
        // damage 35; a hit at 64.95 meets no gear and gives null.
        ur picked = ItemLoader.blockCog.getPickBlock(new aoh(6, 64, 6, 1, aoj.a(6.5, 64.05, 6.5)), world, 6, 64, 6);
        assertEquals(ItemLoader.itemCogwheel.cj, picked.c);
        assertEquals(35, picked.j());
        assertNull(ItemLoader.blockCog.getPickBlock(new aoh(6, 64, 6, 1, aoj.a(6.5, 64.95, 6.5)), world, 6, 64, 6));
    }

    @Test
    public void gearsDropWhenTheirSupportGoes() {
        use(new ur(ItemLoader.itemCogwheel, 1, 3), 6, 63, -2, 1);
        game.tick(1);
        // Setting the support below to 0 takes the gear block with it and drops its cogwheel.
        world.e(6, 63, -2, 0);
        assertEquals(0, world.a(6, 64, -2));
        assertEquals(1, drops(ItemLoader.itemCogwheel.cj, 3, 6, 64, -2));
    }

    @Test
    public void removingTheWholeGearBlockDropsEveryGear() { // the block-removed hook
        world.d(6, 64, 2, 1, 0);
        use(new ur(ItemLoader.itemCogwheel, 1, 1), 6, 63, 1, 1);
        use(new ur(ItemLoader.itemCogwheel, 1, 3), 6, 64, 2, 2);
        game.tick(1);
        // Clearing the gear block itself drops both its gears there, damage 1 from slot 1 and
        // damage 3 from slot 2.
        world.e(6, 64, 1, 0);
        assertEquals(1, drops(ItemLoader.itemCogwheel.cj, 1, 6, 64, 1));
        assertEquals(1, drops(ItemLoader.itemCogwheel.cj, 3, 6, 64, 1));
    }

    @Test
    public void switchGearHoldsTheMechanismUnderLeverXorPower() {
        use(new ur(ItemLoader.itemCogwheel, 1, 18), 0, 63, -6, 1);
        game.tick(1);
        use(crank, 0, 64, -6, 1, 0.5F, 0.05F, 0.5F);
        // An iron switch reaches 40 from one crank, where a wooden gear reaches 38.5.
        assertEquals(40F, speed(0, 64, -6, 1), 1e-4);
        assertTrue(use(null, 0, 64, -6, 1, 0.5F, 0.05F, 0.5F)); // lever on
        // With the lever on, the mechanism is held: it drops to 0 and a crank cannot move it.
        assertEquals(0F, speed(0, 64, -6, 1), 1e-4);
        use(crank, 0, 64, -6, 1, 0.5F, 0.05F, 0.5F);
        assertEquals(0F, speed(0, 64, -6, 1), 1e-4);
        world.d(1, 64, -6, amq.LEVER.cm, 8); // a switched-on lever powers the gear block
        use(crank, 0, 64, -6, 1, 0.5F, 0.05F, 0.5F);
        // Lever on and power on cancel out, so the crank turns it again.
        assertEquals(40F, speed(0, 64, -6, 1), 1e-4);
        world.d(1, 64, -8, amq.LEVER.cm, 8); // a switch placed beside a lever that is on sees it go off
        use(new ur(ItemLoader.itemCogwheel, 1, 18), 0, 63, -8, 1);
        game.tick(1);
        // The lever beside it goes off, leaving lever off and power off, so the crank turns the
        // gear.
        world.d(1, 64, -8, amq.LEVER.cm, 0);
        use(crank, 0, 64, -8, 1, 0.5F, 0.05F, 0.5F);
        assertEquals(40F, speed(0, 64, -8, 1), 1e-4);
    }

    @Test
    public void detectorGearPowersWhileTurning() {
        use(new ur(ItemLoader.itemCogwheel, 1, 33), 1, 63, -3, 1);
        game.tick(1);
        // world.B at the block beside the detector is false at rest, true one tick after a crank
        // and false again once the gear stops.
        assertFalse(world.B(2, 64, -3));
        use(crank, 1, 64, -3, 1, 0.5F, 0.05F, 0.5F);
        game.tick(1);
        assertTrue(world.B(2, 64, -3));
        game.serverPlayer.setSneaking(true);
        use(crank, 1, 64, -3, 1, 0.5F, 0.05F, 0.5F); // the opposing crank stops it
        game.serverPlayer.setSneaking(false);
        game.tick(1);
        assertFalse(world.B(2, 64, -3));
        // broken off while turning from a block that keeps a gear, it tells that block's neighbours
        world.d(1, 65, -3, 1, 0);
        use(new ur(ItemLoader.itemCogwheel, 1, 1), 1, 65, -3, 0); // the gear that stays
        world.d(2, 64, -4, 1, 0);
        // The switch goes into slot 3 of 2,64,-3, next to the detector's block and to the lever at
        // 3,64,-3.
        use(new ur(ItemLoader.itemCogwheel, 1, 18), 2, 64, -4, 3); // an iron switch in the block beside
        world.d(3, 64, -3, amq.LEVER.cm, 0);
        use(crank, 1, 64, -3, 1, 0.5F, 0.05F, 0.5F);
        game.tick(1);
        world.setBlockMetadata(3, 64, -3, 8); // the lever beside the switch goes on without notice
        world.e(1, 63, -3, 0); // the detector breaks off with its support
        game.tick(1);
        use(crank, 2, 64, -3, 1, 0.5F, 0.5F, 0.05F); // told, the switch holds its mechanism under the lever
        assertEquals(0F, speed(2, 64, -3, 3), 1e-4);
    }

    @Test
    public void rodIsPlacedAlongAnAxisExtendedAndDropsUnsupported() {
        world.d(-8, 64, 6, 1, 0);
        ur rods = new ur(ItemLoader.blockRod, 8);
        assertTrue(use(rods, -8, 64, 6, 5));
        // A rod put on the east face of the stone at -8 lies along x at -7.
        assertEquals(BlockRod.ORIENTATION_X, world.h(-7, 64, 6));
        for (int x = -7; x < -4; x++)
            assertTrue(use(rods, x, 64, 6, 1));
        assertEquals(ItemLoader.blockRod.cm, world.a(-4, 64, 6));
        assertEquals(4, rods.a);
        assertFalse(use(rods, -7, 64, 6, 1)); // both ends taken
        // With the stone gone all four rods drop; between them the two drops calls take items
        // within 1.5 blocks of -7 and of -4.
        world.e(-8, 64, 6, 0);
        for (int x = -7; x <= -4; x++)
            assertEquals(0, world.a(x, 64, 6));
        assertEquals(4, drops(ItemLoader.blockRod.cm, 0, -7, 64, 6) + drops(ItemLoader.blockRod.cm, 0, -4, 64, 6));
    }

    @Test
    public void cogwheelGoesOnTheRodEndAndHangsThere() {
        world.d(-8, 64, -1, 1, 0);
        use(new ur(ItemLoader.blockRod), -8, 64, -1, 5);
        // A cogwheel used on the rod at -7 goes past its free end, into slot 5 of the block at -6.
        assertTrue(use(new ur(ItemLoader.itemCogwheel, 1, 1), -7, 64, -1, 1));
        assertEquals(1, gear(-6, 64, -1).gearsType[5]);
        game.tick(1);
        world.h(-7, 64, -1, 1);
        game.tick(1);
        use(crank, -6, 64, -1, 1, 0.05F, 0.5F, 0.5F);
        assertEquals(38.5F, speed(-6, 64, -1, 5), 1e-4);
    }

    @Test
    public void pendulumTopDrivesTheGearOnItsProvidingFace() {
        game.serverPlayer.z = 0; // facing north: the top provides on its east face
        use(new ur(ItemLoader.blockMachine, 1, 0), 4, 63, 0, 1);
        assertTrue(use(new ur(ItemLoader.itemCogwheel, 1, 1), 4, 65, 0, 5));
        game.tick(2);
        // The pendulum top at 4,65,0 drives the gear on its east face at a steady 28.5, unchanged
        // after 80 more ticks.
        assertEquals(28.5F, speed(5, 65, 0, 5), 1e-4);
        game.tick(80);
        assertEquals(28.5F, speed(5, 65, 0, 5), 1e-4);
        world.d(4, 65, -1, 1, 0);
        world.d(4, 64, -1, 1, 0);
        use(new ur(ItemLoader.itemCogwheel, 1, 1), 4, 64, 0, 5);
        use(new ur(ItemLoader.itemCogwheel, 1, 1), 4, 65, -1, 5);
        game.tick(1);
        use(new ur(ItemLoader.itemCogwheel, 1, 1), 5, 63, -1, 1); // a lone gear, met first by the next one
        use(new ur(ItemLoader.itemCogwheel, 1, 1), 4, 64, -1, 5); // closes a square with two driven gears
        use(new ur(ItemLoader.itemCogwheel, 1, 1), 4, 65, 0, 4);
        game.tick(1);
        use(crank, 4, 65, 0, 3);
        use(crank, 4, 65, 0, 3); // the top now drives the gear on its west face: the square runs down
        game.tick(120);
        // The gear on the east face is no longer driven and is at 0 after 120 ticks.
        assertEquals(0F, speed(5, 65, 0, 5), 1e-4);
    }

    @Test
    public void consumerAddsItsLoadAndCrankPushLastsOneStep() {
        use(new ur(ItemLoader.blockMachine, 1, 2), 4, 63, -3, 1); // pounder
        assertTrue(use(new ur(ItemLoader.itemCogwheel, 1, 1), 4, 64, -3, 5));
        game.tick(1);
        use(crank, 5, 64, -3, 1, 0.05F, 0.5F, 0.5F);
        // Alone a wooden gear gets 38.5 from a crank; the pounder's load brings it to 35.5.
        assertEquals(35.5F, speed(5, 64, -3, 5), 1e-4);
        game.tick(40);
        // The crank's push is gone after one 40-tick step, and the gear stops.
        assertEquals(0F, speed(5, 64, -3, 5), 1e-4);
    }
}
