/*
 * Tests three machines in the shared MachineWorld: a servo table run on piped steam, the servo
 * recipe lookup, and a gear-driven saw. Each test sets machines up with the place, pipe, cog and
 * crank helpers, then advances server and client together with game.tick. It then compares server
 * tiles, client tiles and the open screen, so every client-side check depends on the ticks run
 * before it.
 */
package lorvarex.cogs.machine;

import static org.junit.Assert.*;

import lorvarex.cogs.gui.ContainerServoTable;
import lorvarex.cogs.machine.MachineConstants.MachineTypes;
import lorvarex.cogs.material.ItemMaterial.MaterialType;
import lorvarex.cogs.util.ItemLoader;

import net.minecraft.client.Minecraft;

import org.junit.Test;

import unnamed.amq;
import unnamed.avf;
import unnamed.lh;
import unnamed.md;
import unnamed.ry;
import unnamed.ur;

public class ServoSawTest extends MachineWorld {

    @Test
    public void servoTableFedSteamThroughAPipeCraftsTheCane() {
        MachinePressureTank tank = place(MachineTypes.MACHINE_PRESSURE_TANK.ordinal(), 0, 0, 0);
        tank.setStoredSteam(MachinePressureTank.MAX_STEAM);
        pipe(1, 0);
        MachineServoTable table = place(MachineTypes.MACHINE_SERVOTABLE.ordinal(), 2, 0, 0);
        table.a(1, ItemLoader.customIngotBrass.l());
        table.a(4, ItemLoader.customIngotBrass.l());
        table.a(7, ItemLoader.getMaterial(MaterialType.MECHANICAL_BOARD));
        // Using the table with an empty hand at y 64 opens its screen; the later check on the
        // client container reads that screen, so without this call the cast would fail.
        assertTrue(use(null, 2, 64, 0, 1));
        game.tick(100);
        assertEquals(500000, table.getCurrentRecipe().cost);
        assertEquals(60000, table.getProgress());
        // the client's screen gets the arrow (24 px per cost) and matches the grid for the ghost
        ContainerServoTable screen = (ContainerServoTable) ((avf) Minecraft.x().currentScreen).d;
        // The arrow is 24 pixels at full cost, scaled by progress in integer arithmetic: 24 *
        // 60000 = 1440000, divided by 500000 gives 2 (2.88 truncated).
        assertEquals(24 * 60000 / 500000, screen.getProgressBar());
        MachineServoTable client = (MachineServoTable) game.clientWorld.q(2, 64, 0);
        assertEquals(ItemLoader.itemCane.cj, client.getCurrentRecipe().recipe.b().c);
        // The loop ends as soon as an output appears or after 800 ticks. If progress keeps the 600
        // a tick seen over the first 100 ticks, the remaining 440000 take about 734 ticks, within
        // the cap.
        for (int i = 0; i < 800 && table.a(9) == null; i++)
            game.tick(1);
        assertEquals(ItemLoader.itemCane.cj, table.a(9).c);
        // Exactly the recipe cost of 500000 is taken from the tank, so the pipe neither loses nor
        // adds steam on the way.
        assertEquals(MachinePressureTank.MAX_STEAM - 500000, tank.getStoredSteam(), 0);
        for (int i = 0; i < 9; i++)
            assertNull(table.a(i));
        assertNull(table.getCurrentRecipe());
    }

    @Test
    public void servoRecipesBuiltAtStartMatchTheFanPatternOnlyWhenComplete() {
        ur rivet = ItemLoader.getMaterial(MaterialType.RIVET_BRASS), plate = ItemLoader.getMaterial(MaterialType.PLATE_BRASS);
        ur[] fan = { rivet, new ur(amq.bs), rivet, plate, ItemLoader.getMaterial(MaterialType.PROPELLER), plate, rivet,
                ItemLoader.getMaterial(MaterialType.MECHANICAL_BOARD), rivet };
        ry grid = grid(fan);
        ServoRecipe recipe = ServoRecipes.getInstance().getMatchingRecipe(grid, world);
        assertEquals(720000, recipe.cost);
        assertTrue(new ur(ItemLoader.blockMachine, 1, MachineTypes.MACHINE_FAN.ordinal()).a(recipe.recipe.b()));
        // Clearing the middle cell takes the propeller out of the pattern, and an incomplete grid
        // must match no recipe.
        grid.a(4, null);
        assertNull(ServoRecipes.getInstance().getMatchingRecipe(grid, world));
    }

    @Test
    public void sawTurnedByACrankedGearHurtsTheMobInFront() {
        MachineSaw saw = place(MachineTypes.MACHINE_SAW.ordinal(), 0, 4, 0);
        assertEquals(2, saw.getFacingDirection()); // towards the player, -z
        final String[] hurtBy = new String[1];
        // The anonymous subclass records the damage type of the last hit, so the test can tell
        // which source the saw used.
        md mob = new md(world) {
            public boolean a(lh source, int amount) {
                hurtBy[0] = source.damageType;
                return super.a(source, amount);
            }
        };
        mob.setPosition(0.5, 64, 3.5);
        world.d(mob);
        cog(0, 64, 4, 5);
        crank(1, 64, 4, 5);
        game.tick(19);
        assertEquals(20, mob.health); // the blade is not fully out yet
        // Cranking again and ticking twice more brings the blade out far enough to reach the mob
        // at z 3.5, one block in front of the saw, costing it exactly MachineSaw.DAMAGE health.
        crank(1, 64, 4, 5);
        game.tick(2);
        assertEquals(20 - MachineSaw.DAMAGE, mob.health);
        assertEquals("mechanicalSaw", hurtBy[0]);
    }
}
