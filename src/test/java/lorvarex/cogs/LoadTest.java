/*
 * Checks, on the client that CogsTest loads, what loading registered and what the recipe tables
 * return. checkRegistered takes the side as a flag, so ServerLoadTest can run the same checks with
 * false. Stack results are compared as strings from s, so a null result reads as none and a
 * failure prints the whole stack at once.
 */
package lorvarex.cogs;

import static org.junit.Assert.*;

import cpw.mods.fml.common.IWorldGenerator;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import lorvarex.cogs.machine.FoundryRecipes;
import lorvarex.cogs.machine.PounderRecipes;
import lorvarex.cogs.machine.ServoRecipes;
import lorvarex.cogs.material.EntityRock;
import lorvarex.cogs.material.ItemMaterial.MaterialType;
import lorvarex.cogs.util.ItemLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraftforge.oredict.OreDictionary;

import org.junit.Test;

import unnamed.CraftingManager;
import unnamed.FurnaceRecipes;
import unnamed.amq;
import unnamed.any;
import unnamed.ry;
import unnamed.tj;
import unnamed.up;
import unnamed.ur;
import unnamed.vq;

/** Loading on the client and what the mod registers. */
public class LoadTest extends CogsTest {

    /**
     * Joins a, c and j() as a x c : j, the fields CogsTest.drops treats as count, id and damage,
     * e.g. 1x6057:0; null gives none.
     */
    static String s(ur stack) {
        return stack == null ? "none" : stack.a + "x" + stack.c + ":" + stack.j();
    }

    /** What loading registered, on either side; the creative tab exists on the client only. */
    static void checkRegistered(boolean client) {
        // Item i is looked up at 256 + 5800 + i, and ServerLoadTest's config shows ids 5800 to
        // 5807, so each item sits 256 above its id: the material item at 5801 is why ingots show
        // as 6057.
        up[] items = { ItemLoader.itemCogwheel, ItemLoader.itemMaterial, ItemLoader.itemCrank, ItemLoader.itemSteamContainer,
                ItemLoader.itemGyrometer, ItemLoader.itemDrainer, ItemLoader.itemCane, ItemLoader.itemRuler };
        for (int i = 0; i < 8; i++)
            assertSame(items[i], up.e[256 + 5800 + i]);
        // Blocks sit at their ids 2975 to 2979 with no offset.
        amq[] blocks = { ItemLoader.blockCog, ItemLoader.blockRod, ItemLoader.blockNewOre, ItemLoader.blockMachine, ItemLoader.blockSteamPipe };
        for (int i = 0; i < 5; i++) {
            assertSame(blocks[i], amq.p[2975 + i]);
            assertTrue(up.e[2975 + i] instanceof vq);
        }
        assertEquals(0.5F, ItemLoader.blockCog.blockHardness, 0);
        assertEquals(60, ItemLoader.itemCrank.getMaxDamage());
        for (String name : ("entityGear entityCogsMachine entityCogsSteamPipe entitypendulum entitypendulumTop entitypounder entityfoundry "
                + "entitysprinkler entityfan entitysteamGenerator entitysteamMotor entityservoTable entitysaw entitypressureTank").split(" "))
            assertTrue(name, any.nameToClass.containsKey(name));
        // The first stack under each name must be damage 0 to 2 of 6057 for the ingots, and damage
        // 0 or 1 of block 2977 for the ores.
        String[] ores = { "ingotCopper", "ingotZinc", "ingotBrass", "oreCopper", "oreZinc" };
        String[] stacks = { "1x6057:0", "1x6057:1", "1x6057:2", "1x2977:0", "1x2977:1" };
        for (int i = 0; i < 5; i++)
            assertEquals(stacks[i], s(OreDictionary.getOres(ores[i]).get(0)));
        assertEquals(38, CraftingManager.getInstance().getRecipeList().size());
        assertEquals(7, FurnaceRecipes.getInstance().getMetaSmeltingList().size());
        // Only entry 0 is read, so the rock must be the mod's first registered entity.
        EntityRegistry.EntityRegistration rock = EntityRegistry.getModEntities().get(0);
        assertEquals(Arrays.asList(EntityRock.class, "entityRock", 64, 10, true),
                Arrays.asList(rock.entityClass, rock.name, rock.trackingRange, rock.updateFrequency, rock.sendsVelocityUpdates));
        List<IWorldGenerator> generators = GameRegistry.getWorldGenerators();
        assertTrue(generators.size() == 1 && generators.get(0) instanceof CogsWorldGen);
        // The tab is found by label, not by its position in tj.a; its presence and cogsTab being
        // set must both equal client.
        boolean tab = false;
        for (tj each : tj.a)
            tab |= each.getTabLabel().equals("tabCogs");
        assertEquals(client, tab);
        assertEquals(client, ItemLoader.cogsTab != null);
    }

    @Test
    public void loadsOnTheClientAndRegistersEverything() {
        assertNotNull(game.clientWorld);
        assertTrue(ModCogs.proxy instanceof ClientProxy);
        checkRegistered(true);
    }

    @Test
    public void creativeTabListsEveryItemUnderItsTranslatedName() {
        tj tab = ItemLoader.cogsTab;
        assertEquals("1x6056:1", s(tab.getIconItemStack()));
        List<ur> list = new ArrayList<ur>();
        // Each item and block in cogsTab lists its own stacks for that tab, so every damage value
        // counts toward the 55.
        for (up item : up.e)
            if (item != null && item.tabToDisplayOn == tab)
                item.a(item.cj, tab, list);
        for (amq block : amq.p)
            if (block != null && block.displayOnCreativeTab == tab)
                block.getSubBlocks(block.cm, tab, list);
        // 9 cogwheels, 25 materials, 6 tools, the rod, 3 ores, 10 machines, the steam pipe
        assertEquals(55, list.size());
        // A name still starting with item. or tile. is a key with no translation, and the name is
        // the failure message.
        for (ur stack : list) {
            String name = stack.b().getItemDisplayName(stack);
            assertFalse(name, name.startsWith("item.") || name.startsWith("tile."));
        }
        assertEquals("Claystone", new ur(ItemLoader.blockNewOre, 1, 2).b().getItemDisplayName(new ur(ItemLoader.blockNewOre, 1, 2)));
    }

    /** Crafts a grid of 9 cells, a digit picking one of the keys, a space an empty cell. */
    static ur craft(String cells, ur... keys) {
        // Digit d puts keys[d].l() in that cell and a space leaves it null; cells needs nine
        // characters, since charAt reads 0 to 8.
        ur[] stacks = new ur[9];
        for (int i = 0; i < 9; i++)
            if (cells.charAt(i) != ' ')
                stacks[i] = keys[cells.charAt(i) - '0'].l();
        return CraftingManager.getInstance().findMatchingRecipe(grid(stacks), world);
    }

    @Test
    public void craftingMakesCogwheelsCranksAndStone() {
        ur stick = new ur(up.STICK), planks = new ur(5, 1, 2), rock = ItemLoader.getMaterial(MaterialType.ROCK);
        // Sticks at the corners, planks mid-edge and an empty centre give eight wooden cogwheels,
        // damage 1.
        assertEquals("8x6056:1", s(craft("010" + "1 1" + "010", stick, planks)));
        // A lever over a wooden cogwheel gives the wooden switch, damage 17.
        assertEquals("1x6056:17", s(craft(" 0 " + " 1 " + "   ", new ur(amq.LEVER), new ur(ItemLoader.itemCogwheel, 1, 1))));
        assertEquals("1x6058:0", s(craft("0  " + "00 " + " 0 ", stick)));
        assertEquals("1x6058:0", s(craft(" 0 " + "00 " + "0  ", stick)));
        assertEquals("none", s(craft("0  " + " 0 " + "  0", stick)));
        assertEquals("1x4:0", s(craft("00 " + "00 " + "   ", rock)));
        // "ingotBrass" takes another mod's brass ingot
        ur foreign = new ur(new up(9000));
        // Id 9000, registered as ingotBrass only after loading, still fills the ingot cells beside
        // brass plates, so the recipe looks the ore name up at match time.
        OreDictionary.registerOre("ingotBrass", foreign);
        assertEquals("8x6056:3", s(craft("010" + "1 1" + "010", ItemLoader.getMaterial(MaterialType.PLATE_BRASS), foreign)));
    }

    @Test
    public void smeltingGivesTheModsIngotsAndClaystone() {
        FurnaceRecipes furnace = FurnaceRecipes.getInstance();
        assertEquals("1x6057:0", s(furnace.getSmeltingResult(new ur(ItemLoader.blockNewOre, 1, 0))));
        assertEquals("1x6057:1", s(furnace.getSmeltingResult(new ur(ItemLoader.blockNewOre, 1, 1))));
        // Claystone, damage 2 of the ore block, smelts to nothing.
        assertEquals("none", s(furnace.getSmeltingResult(new ur(ItemLoader.blockNewOre, 1, 2))));
        assertEquals(0.7F, furnace.getExperience(new ur(ItemLoader.blockNewOre, 1, 1)), 0);
        assertEquals("1x266:0", s(furnace.getSmeltingResult(ItemLoader.getMaterial(MaterialType.FRAGMENT_GOLD))));
        assertEquals("1x2977:2", s(furnace.getSmeltingResult(ItemLoader.getMaterial(MaterialType.COMPRESSED_CLAY))));
    }

    @Test
    public void machineRecipeTablesKnowTheModsItems() {
        // Pounding reads a block in the world, so the copper ore goes at 5,64,5 on the floor; it
        // gives two of material damage 5.
        world.d(5, 64, 5, ItemLoader.blockNewOre.cm, 0);
        assertEquals("2x6057:5", s((ur) PounderRecipes.getInstance().pound(world, 5, 64, 5).get(0)));
        assertEquals(1, FoundryRecipes.getInstance().smelt(ItemLoader.getMaterial(MaterialType.INGOT_COPPER)).getOre().getOreID());
        ur brass = ItemLoader.getMaterial(MaterialType.INGOT_BRASS);
        // Cells 1, 4 and 7 are the middle column: brass, brass, board.
        ry cane = grid(null, brass, null, null, brass, null, null, ItemLoader.getMaterial(MaterialType.MECHANICAL_BOARD));
        assertEquals(500000, ServoRecipes.getInstance().getMatchingRecipe(cane, world).cost);
        // The result, 6062, is the cane's configured 5806 plus 256.
        assertEquals("1x6062:0", s(ServoRecipes.getInstance().getMatchingRecipe(cane, world).recipe.b()));
    }
}
