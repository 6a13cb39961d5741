/*
 * Tests the drainer, a portable liquid holder of up to ten units as its tooltip shows, on the
 * shared game from CogsTest. Helpers build a filled drainer, read its tooltip, right-click in the
 * air, and craft through the recipe manager followed by the crafting handlers. The tests cover
 * taking source blocks, pouring flowing liquid, filling a machine tank and blocking a machine's
 * screen. They also cover standing in for buckets in another mod's recipes, emptying by crafting
 * alone, and burning lava as fuel. Two bucket recipes are registered before the mod loads, and
 * after each test the player stands, since some tests sneak.
 */
package lorvarex.cogs.tools;

import static org.junit.Assert.*;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lorvarex.cogs.CogsTest;
import lorvarex.cogs.machine.MachineSprinkler;
import lorvarex.cogs.util.ItemLoader;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.LiquidStack;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.CraftingManager;
import unnamed.amq;
import unnamed.anr;
import unnamed.ry;
import unnamed.up;
import unnamed.ur;

public class DrainerTest extends CogsTest {
    /**
     * Liquid block ids used with LiquidStack and in the world; the tests use WATER - 1 as the
     * flowing form of water.
     */
    static final int WATER = 9, LAVA = 11;

    /** Another mod's bucket recipes, registered before the mod's postInit copies them. */
    @BeforeClass
    public static void loadMod() throws Exception {
        GameRegistry.addRecipe(new ur(amq.aZ), "W", "S", 'W', up.bucketWater, 'S', up.STICK);
        GameRegistry.addShapelessRecipe(new ur(amq.IRON_BLOCK), up.ay, up.STICK);
        // The mod loads last, so its loading sees both bucket recipes already registered.
        CogsTest.loadMod();
    }

    @After
    public void stand() {
        game.serverPlayer.setSneaking(false);
    }

    static ur drainer(int liquid, int units) {
        ur stack = new ur(ItemLoader.itemDrainer);
        // The unit count is stored as the LiquidStack amount, so drainer(WATER, 2) holds two
        // units.
        ItemDrainer.setContainedLiquid(stack, new LiquidStack(liquid, units));
        return stack;
    }

    static List<String> tip(ur stack) {
        List<String> info = new ArrayList<String>();
        stack.b().addInformation(stack, game.serverPlayer, info, false);
        return info;
    }

    /** The host's right-click in the air: the player at x, y, z looks straight down. */
    static ur rightClick(ur stack, double x, double y, double z) {
        game.serverPlayer.setPosition(x, y, z);
        game.serverPlayer.A = 90;
        return stack.b().onItemRightClick(stack, world, game.serverPlayer);
    }

    /** The host's crafting table: the result, then (SlotCrafting taking it) the crafting handlers
     *  and one off each cell, whose container item stays in the grid. cells gets the grid back. */
    static ur craft(ur... cells) {
        ry grid = grid(cells);
        ur result = CraftingManager.getInstance().findMatchingRecipe(grid, world);
        if (result != null) {
            // The crafting handlers run as they do when the result is taken, before any cell is
            // used up.
            GameRegistry.onItemCrafted(game.serverPlayer, result, grid);
            for (int i = 0; i < 9; i++) {
                ur cell = grid.a(i);
                if (cell != null && grid.a(i, 1) != null && cell.b().hasContainerItem())
                    grid.a(i, cell.b().getContainerItemStack(cell));
            }
        }
        // Copying every cell back over the caller's array shows what the craft left: a drainer
        // kept with less liquid, or null where a cell was used up.
        for (int i = 0; i < cells.length; i++)
            cells[i] = grid.a(i);
        return result;
    }

    @Test
    public void picksUpSourceBlocks() {
        for (int y = 64; y < 67; y++)
            world.d(0, y, 0, WATER, 0);
        ur stack = new ur(ItemLoader.itemDrainer);
        // An empty drainer's tooltip holds the count alone; once filled, a line with the liquid's
        // item name comes first.
        assertEquals(Arrays.asList("0/10"), tip(stack));
        // Three clicks take all three sources of the column, and afterwards the lowest block at y
        // 64 is air.
        for (int i = 0; i < 3; i++)
            stack = rightClick(stack, 0.5, 68, 0.5);
        // the host's name of the water block's item (the stand-in names no vanilla block)
        assertEquals(Arrays.asList(up.e[WATER].getItemDisplayName(new ur(amq.E)), "3/10"), tip(stack));
        assertEquals(0, world.a(0, 64, 0));
        // Three fills starting from 0 give 1, 0, 1, ending at 1.
        assertEquals(1, stack.j()); // damage flips on each fill
    }

    @Test // only a matching source block is taken
    public void leavesOtherLiquids() {
        world.d(2, 64, 0, LAVA, 0);
        // A water drainer clicked over lava takes nothing: the lava stays and the count stays at
        // 1.
        ur water = rightClick(drainer(WATER, 1), 2.5, 66, 0.5);
        assertEquals(LAVA, world.a(2, 64, 0));
        assertEquals(1, ItemDrainer.getContainedLiquid(water).amount);
        world.d(2, 64, 0, WATER - 1, 3); // flowing water
        // An empty drainer takes no flowing water either, and the block is left as it was.
        assertNull(ItemDrainer.getContainedLiquid(rightClick(new ur(ItemLoader.itemDrainer), 2.5, 66, 0.5)));
        assertEquals(WATER - 1, world.a(2, 64, 0));
    }

    @Test
    public void poursFlowingLiquid() {
        ur stack = drainer(WATER, 2);
        // Pouring on the top face of stone at y 63 puts flowing water, WATER - 1, at y 64 and
        // takes one unit, 2 to 1.
        assertTrue(use(stack, 3, 63, 3, 1));
        assertEquals(WATER - 1, world.a(3, 64, 3));
        assertEquals("1/10", tip(stack).get(1));
        game.serverPlayer.setSneaking(true);
        // While sneaking the use pours nothing, and the count stays at 1.
        use(stack, 4, 63, 3, 1);
        assertEquals(0, world.a(4, 64, 3));
        game.serverPlayer.setSneaking(false);
        world.d(5, 64, 3, WATER, 0); // a source of the same liquid refuses it
        assertFalse(use(stack, 5, 63, 3, 1));
        assertEquals("1/10", tip(stack).get(1));
    }

    @Test // the sprinkler's GUI stays shut as well
    public void fillsTanks() {
        use(new ur(ItemLoader.blockMachine, 1, 6), -3, 63, -3, 1);
        MachineSprinkler sprinkler = (MachineSprinkler) world.q(-3, 64, -3);
        ur stack = drainer(WATER, 3);
        // One unit pours 1000 into the sprinkler's tank, taking the drainer from 3 to 2, and no
        // screen opens.
        use(stack, -3, 64, -3, 1);
        assertEquals(1000, sprinkler.getTanks(ForgeDirection.UNKNOWN)[0].getLiquid().amount);
        assertEquals("2/10", tip(stack).get(1));
        assertNull(Minecraft.x().currentScreen);
        game.serverPlayer.setSneaking(true); // the sprinkler gives nothing back
        use(stack, -3, 64, -3, 1);
        assertEquals(1000, sprinkler.getTanks(ForgeDirection.UNKNOWN)[0].getLiquid().amount);
        assertEquals("2/10", tip(stack).get(1));
        game.serverPlayer.setSneaking(false);
        sprinkler.fill(ForgeDirection.UNKNOWN, new LiquidStack(WATER, 3500), true); // room for 500 only
        // 1000 + 3500 = 4500 leaves room for 500, less than the 1000 one unit holds, so nothing is
        // poured and the drainer keeps 2 units.
        use(stack, -3, 64, -3, 1);
        assertEquals(4500, sprinkler.getTanks(ForgeDirection.UNKNOWN)[0].getLiquid().amount);
        assertEquals("2/10", tip(stack).get(1));
    }

    @Test
    public void overridesBlockActivation() {
        use(new ur(ItemLoader.blockMachine, 1, 2), -5, 63, -5, 1); // pounder
        // Even an empty drainer used on the pounder keeps its screen from opening, on the client
        // and on the server.
        use(new ur(ItemLoader.itemDrainer), -5, 64, -5, 1);
        assertNull(Minecraft.x().currentScreen);
        assertNull(game.serverPlayer.openContainer);
    }

    @Test
    public void standsInForBuckets() {
        ur[] grid = {drainer(WATER, 2), null, null, new ur(up.STICK)};
        // The recipe was registered with a water bucket; a two-unit water drainer fits it and
        // keeps 1 unit, while the stick is used up.
        assertEquals(amq.aZ.cm, craft(grid).c);
        assertEquals(1, ItemDrainer.getContainedLiquid(grid[0]).amount);
        assertNull(grid[3]);
        grid = new ur[] {new ur(up.STICK), drainer(LAVA, 1)};
        // In the shapeless recipe a one-unit lava drainer fits and is left empty, its liquid null.
        assertEquals(amq.IRON_BLOCK.cm, craft(grid).c);
        assertNull(ItemDrainer.getContainedLiquid(grid[1]));
        assertNull(craft(drainer(WATER, 1), new ur(up.STICK))); // water is no lava
    }

    @Test
    public void craftingAloneEmpties() {
        ur[] grid = {null, drainer(LAVA, 5)};
        // A drainer crafted alone gives back a drainer with no tag data, and the old cell is used
        // up.
        ur result = craft(grid);
        assertEquals(ItemLoader.itemDrainer.cj, result.c);
        assertNull(result.stackTagCompound);
        assertNull(grid[1]);
    }

    @Test
    public void lavaDrainerIsFuel() {
        ur stack = drainer(LAVA, 2);
        // A lava drainer burns for 20000 with 2 units and again with 1 after one container step.
        // The empty stack from the next step is worth 0, and so is a water drainer.
        assertEquals(20000, anr.a(stack));
        stack = stack.b().getContainerItemStack(stack);
        assertEquals(20000, anr.a(stack));
        assertEquals(0, anr.a(stack.b().getContainerItemStack(stack)));
        assertEquals(0, anr.a(drainer(WATER, 2)));
    }
}
