/*
 * Checks ore generation, the ore block, the material item and thrown rocks. generate makes a new
 * world per call, fills x, z 0..31 and y 0..63 with block 1 and runs every registered generator at
 * chunk 0,0 with seed 7, so its counts repeat each run; ServerLoadTest calls it to see zinc turned
 * off. The rock test works on the shared server world and takes its target back out at the end.
 */
package lorvarex.cogs;

import static org.junit.Assert.*;

import cpw.mods.fml.common.registry.GameRegistry;

import lorvarex.cogs.material.EntityRock;
import lorvarex.cogs.material.ItemMaterial.MaterialType;
import lorvarex.cogs.util.ItemLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;

import org.junit.Test;

import unnamed.amq;
import unnamed.iq;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;
import unnamed.yn;

/** Ores, their generation, the material items and thrown rocks. */
public class MaterialTest extends CogsTest {

    /**
     * Populates chunk 0,0 of a new stone-filled world (x, z 0..31, y 0..63) through the registered
     * generators: {copper ore count, zinc ore count, highest copper y, highest zinc y}.
     */
    static int[] generate(boolean flat, boolean nether) {
        // A new world, so the shared one stays untouched; flat picks yn.c over yn.b, and nether
        // sets isHellWorld, the two cases that must get no ore.
        yc w = new yc(false);
        w.K().terrainType = flat ? yn.c : yn.b;
        w.u.isHellWorld = nether;
        for (int x = 0; x < 32; x++)
            for (int z = 0; z < 32; z++)
                for (int y = 0; y < 64; y++)
                    w.e(x, y, z, 1);
        GameRegistry.generate(new Random(7), 0, 0, w);
        int[] found = new int[4];
        for (int x = 0; x < 32; x++)
            for (int z = 0; z < 32; z++)
                for (int y = 0; y < 64; y++)
                    if (w.a(x, y, z) == ItemLoader.blockNewOre.cm) {
                        // Damage 0 is copper and 1 zinc: found[meta] counts them and found[2 +
                        // meta] keeps the highest y seen.
                        int meta = w.h(x, y, z);
                        found[meta]++;
                        found[2 + meta] = Math.max(found[2 + meta], y);
                    }
        return found;
    }

    @Test
    public void copperAndZincOreGenerateInSurfaceWorldsThatAreNotFlat() {
        int[] ores = generate(false, false);
        assertTrue(ores[0] > 20 && ores[1] > 10);
        // Copper must reach above y 48 somewhere, zinc never.
        assertTrue(ores[2] > 48 && ores[3] <= 48);
        assertArrayEquals(new int[4], generate(true, false));
        assertArrayEquals(new int[4], generate(false, true));
    }

    @Test
    public void oreBlocksDropThemselvesAndNeedAStonePickaxe() {
        amq ore = ItemLoader.blockNewOre;
        // Using zinc ore (damage 1) on the floor top at 2,63,2 places it at 2,64,2, where its
        // damage is read next.
        assertTrue(use(new ur(ore, 1, 1), 2, 63, 2, 1));
        world.d(3, 64, 2, ore.cm, 2);
        assertEquals(1, world.h(2, 64, 2));
        assertEquals(3, ore.m(world, 2, 64, 2), 0);
        // Explosion resistance is 3 for the zinc ore and 12 for the claystone at 3,64,2.
        assertEquals(3, ore.getExplosionResistance(null, world, 2, 64, 2, 0, 0, 0), 1e-6);
        assertEquals(12, ore.getExplosionResistance(null, world, 3, 64, 2, 0, 0, 0), 1e-6);
        assertEquals("1x2977:1", LoadTest.s((ur) ore.getBlockDropped(world, 2, 64, 2, 1, 0).get(0)));
        assertEquals("tile.claystone", new ur(ore, 1, 2).b().d(new ur(ore, 1, 2)));
        assertEquals(16, ore.a(0, 2));
        assertFalse(ForgeHooks.isToolEffective(new ur(ItemLoader.itemCane), ore, 0));
    }

    @Test
    public void materialItemIsTwentyFiveNamedKinds() {
        up material = ItemLoader.itemMaterial;
        List<ur> list = new ArrayList<ur>();
        material.a(material.cj, ItemLoader.cogsTab, list);
        // 25 stacks in listing order; index 4 is the rock and 24 the sawblade.
        assertEquals(25, list.size());
        ur rock = list.get(4);
        assertEquals("item.rock", material.d(rock));
        assertEquals(20, material.b(rock.j()));
        assertEquals("item.sawblade", material.d(list.get(24)));
        assertEquals(49, material.b(24));
    }

    private static int rocks() {
        int n = 0;
        for (Object entity : world.e)
            if (entity instanceof EntityRock)
                n++;
        return n;
    }

    @Test
    public void thrownRockHurtsWhatItHitsAndVanishes() {
        iq player = game.serverPlayer, target = new iq(world, "Target");
        world.d(target);
        // Both angles at 0 face +z, so the target stands four blocks ahead at -1.5.
        player.setPosition(-5.5, 64, -5.5);
        player.z = player.A = 0; // looking along +z
        target.setPosition(-5.5, 64, -1.5);
        ur stack = ItemLoader.getMaterial(MaterialType.ROCK);
        stack.a = 3;
        // The throw returns the stack with one rock fewer, 3 to 2, and spawns one EntityRock.
        stack = stack.b().onItemRightClick(stack, world, player);
        assertEquals(2, stack.a);
        assertEquals(1, rocks());
        // Within five ticks the rock covers the four blocks, hits and vanishes, leaving the target
        // at 18 health.
        game.tick(5);
        assertEquals(0, rocks());
        assertEquals(18, target.health);
        // in creative no rock is used; other materials are not thrown
        player.cd.d = true;
        stack.b().onItemRightClick(stack, world, player);
        player.cd.d = false;
        ur ingot = ItemLoader.getMaterial(MaterialType.INGOT_COPPER);
        ingot.b().onItemRightClick(ingot, world, player);
        // Neither the creative throw nor the ingot used up an item, and only the creative throw
        // spawned a rock.
        assertEquals(2, stack.a);
        assertEquals(1, ingot.a);
        assertEquals(1, rocks());
        world.h.remove(target);
        world.e.remove(target);
    }
}
