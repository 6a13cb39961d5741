/*
 * Checks the pounder and the foundry from end to end. A cranked pounder crushes the block under it
 * into its output slots. The foundry melts slot 0, with fuel in slot 1, into molten content that
 * it casts into slot 3 or uses to coat iron ingots from slot 2. Each test works in its own spot of
 * the shared world, and melt sets up a fuelled foundry and feeds it one item at a time before the
 * checks.
 */
package lorvarex.cogs.machine;

import static org.junit.Assert.*;

import lorvarex.cogs.machine.MachineConstants.MachineTypes;
import lorvarex.cogs.material.BlockNewOre.BlockType;
import lorvarex.cogs.material.ItemMaterial.MaterialType;
import lorvarex.cogs.util.ItemLoader;

import java.util.Collections;

import org.junit.Test;

import unnamed.amq;
import unnamed.up;
import unnamed.ur;

public class PounderFoundryTest extends MachineWorld {

    @Test
    public void pounderCrushesCopperOreIntoFragments() {
        // The copper ore goes in the block under the pounder, which is the block it pounds.
        world.d(0, 63, 0, ItemLoader.blockNewOre.cm, BlockType.COPPER_ORE.ordinal());
        MachinePounder pounder = place(MachineTypes.MACHINE_POUNDER.ordinal(), 0, 0, 0);
        // The cog mounts on the pounder's east face, so its gear lives in the block at x 1, which
        // the crank then works.
        cog(0, 64, 0, 5);
        // A hand crank drives a consumer only until the next slow-down (40 ticks): crank every 20.
        for (int i = 0; i < 4; i++) {
            crank(1, 64, 0, 5);
            game.tick(20);
        }
        // Four rounds of 20 ticks make 80, more than 2400/35.5, about 68.
        assertEquals("pounded within 2400/35.5 ticks", 0, world.a(0, 63, 0));
        ur out = pounder.a(1);
        assertEquals(ItemLoader.itemMaterial.cj, out.c);
        assertEquals(MaterialType.FRAGMENT_COPPER.ordinal(), out.j());
        assertEquals(2, out.a);
        // cobblestone gives rocks, the same item with another damage: they go to their own slot
        world.d(0, 63, 0, amq.STONE_BLOCK.cm, 0);
        for (int i = 0; i < 4; i++) {
            crank(1, 64, 0, 5);
            game.tick(20);
        }
        // Slot 1 still holds 2, so the rocks did not stack onto the fragments.
        assertEquals(2, out.a);
        assertEquals(MaterialType.ROCK.ordinal(), pounder.a(2).j());
    }

    @Test
    public void pounderGivesABlockWithoutRecipeItsNormalDrops() {
        MachinePounder pounder = place(MachineTypes.MACHINE_POUNDER.ordinal(), 0, -4, 0); // on the stone floor
        cog(0, 64, -4, 4);
        for (int i = 0; i < 4; i++) {
            crank(-1, 64, -4, 4);
            game.tick(20);
        }
        // With no recipe the stone floor block is still pounded away.
        assertEquals(0, world.a(0, 63, -4));
        assertEquals(4, pounder.a(1).c); // stone drops cobblestone
        assertEquals(1, pounder.a(1).a);
    }

    /** Fills slots 0 and 1 of a new foundry at x, 64, z and ticks until slot 0 is used up. */
    static MachineFoundry melt(int x, int z, ur... items) {
        MachineFoundry foundry = place(MachineTypes.MACHINE_FOUNDRY.ordinal(), x, z, 0);
        foundry.a(1, new ur(263, 1, 0));
        for (ur item : items) {
            foundry.a(0, item);
            // Ingots get 51 ticks and anything else 101; the assert below fails if that was too
            // few to use slot 0 up.
            game.tick(FoundryRecipes.getInstance().isIngot(item) ? 51 : 101);
            assertNull(foundry.a(0));
        }
        return foundry;
    }

    /**
     * One copper ore melts to 2800, and casting one ingot uses all of it.
     */
    @Test
    public void foundryMeltsCopperOreAndCastsAnIngot() throws Exception {
        MachineFoundry foundry = melt(2, 0, new ur(ItemLoader.blockNewOre, 1, BlockType.COPPER_ORE.ordinal()));
        assertEquals(1, foundry.getMoltenContent().size());
        assertEquals(2800F, foundry.getMoltenContent().get(0).getStackSize(), 0);
        assertNull(foundry.a(1)); // the coal burns
        assertTrue(use(null, foundry.l, foundry.m, foundry.n, 1)); // its screen: the INGOT button
        // The buttons sit 18 px apart from x 190, one for each CastType ordinal.
        clickFoundry(190 + 18 * CastType.INGOT.ordinal(), 120);
        assertEquals(CastType.INGOT, foundry.getCastMode());
        game.tick(51);
        assertTrue(ItemLoader.customIngotCopper.a(foundry.a(3)));
        assertTrue(foundry.getMoltenContent().isEmpty());
    }

    @Test
    public void copperAndZincMoltenTogetherCastBrass() throws Exception {
        // A copper and a zinc ingot, 2800 each, merge into a single 5600 stack; one brass ingot
        // takes 2800 of it and leaves 2800.
        MachineFoundry foundry = melt(4, 0, ItemLoader.customIngotCopper.l(), ItemLoader.customIngotZinc.l());
        assertEquals(1, foundry.getMoltenContent().size());
        assertEquals(5600F, foundry.getMoltenContent().get(0).getStackSize(), 0);
        assertTrue(use(null, foundry.l, foundry.m, foundry.n, 1)); // its screen: the INGOT button
        clickFoundry(190 + 18 * CastType.INGOT.ordinal(), 120);
        game.tick(51);
        assertTrue(ItemLoader.customIngotBrass.a(foundry.a(3)));
        assertEquals(2800F, foundry.getMoltenContent().get(0).getStackSize(), 0);
    }

    @Test
    public void ironIngotsDippedInMoltenZincComeOutGalvanized() {
        MachineFoundry foundry = melt(6, 0, ItemLoader.customIngotZinc.l());
        // Each tick dips one iron ingot from slot 2 into slot 3 for 700 of zinc.
        foundry.a(2, new ur(up.IRON_INGOT, 5));
        game.tick(1);
        assertEquals(1, foundry.a(3).a);
        assertEquals(MaterialType.INGOT_GALVANIZED_IRON.ordinal(), foundry.a(3).j());
        game.tick(4);
        // 2800 of zinc pays for 4 dips of 700; the fifth ingot stays
        assertEquals(4, foundry.a(3).a);
        assertEquals(1, foundry.a(2).a);
        assertTrue(foundry.getMoltenContent().isEmpty());
    }

    @Test
    public void foundryRefusesAMetalThatDoesNotMixWithItsContent() {
        MachineFoundry foundry = melt(6, -4, ItemLoader.customIngotCopper.l());
        foundry.a(0, new ur(up.IRON_INGOT));
        // 60 ticks exceed the 51 an ingot needs, yet the iron stays in slot 0 and the copper stack
        // is unchanged.
        game.tick(60);
        assertEquals(up.IRON_INGOT.cj, foundry.a(0).c);
        assertEquals(1, foundry.getMoltenContent().size());
        assertEquals(2800F, foundry.getMoltenContent().get(0).getStackSize(), 0);
    }

    @Test
    public void foundryStartsASmeltOnlyWhenItsWholeResultFits() {
        // Nine zinc ingots make 9 × 2800 = 25200.
        MachineFoundry foundry = melt(4, 4, Collections.nCopies(9, ItemLoader.customIngotZinc.l()).toArray(new ur[9]));
        foundry.a(2, new ur(up.IRON_INGOT, 2)); // two dips leave 1400 of room
        foundry.a(0, ItemLoader.customIngotZinc.l());
        // The new ingot needs 2800 but only 1400 is free, so it waits in slot 0 and the two dips
        // leave 23800.
        game.tick(60);
        assertNotNull(foundry.a(0));
        assertEquals(23800F, foundry.getMoltenContent().get(0).getStackSize(), 0);
        // an overflow is cut from the stack that grew, not from the last-listed one
        foundry.addToContent(new MoltenStack(FoundryRecipes.getInstance().getOreByID(1), 1000));
        foundry.addToContent(new MoltenStack(foundry.getMoltenContent().get(0).getOre(), 1400));
        // 23800 + 1000 + 1400 = 26200 overshoots 25200 by 1000. That 1000 comes off the first
        // stack, 23800 + 1400 − 1000 = 24200, and the other stack keeps its 1000.
        assertEquals(24200F, foundry.getMoltenContent().get(0).getStackSize(), 0);
        assertEquals(1000F, foundry.getMoltenContent().get(1).getStackSize(), 0);
    }
}
