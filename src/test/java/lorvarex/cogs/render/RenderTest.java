/*
 * Checks that the mod's renderers draw, by counting the vertices the Tessellator receives during a
 * draw call on the client. Helpers render a client tile through its registered tile renderer or an
 * item through its inventory renderer, or place a machine by item metadata. Tests tick so that
 * tiles reach the client, then compare vertex counts, animation frames, gear angles, particles and
 * animated texture bytes. A count above zero shows something was drawn. A difference between two
 * counts shows an extra part, such as a molten surface, a switch lever or a liquid strip.
 */
package lorvarex.cogs.render;

import static org.junit.Assert.*;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;

import lorvarex.cogs.CogsTest;
import lorvarex.cogs.gears.Gear;
import lorvarex.cogs.gears.GearConstants;
import lorvarex.cogs.gears.TileEntityGear;
import lorvarex.cogs.gears.TileEntityGearRenderer;
import lorvarex.cogs.gui.TextureMoltenFX;
import lorvarex.cogs.machine.FoundryRecipes;
import lorvarex.cogs.machine.MachineFoundry;
import lorvarex.cogs.machine.MachinePendulumTop;
import lorvarex.cogs.machine.MoltenStack;
import lorvarex.cogs.material.EntityRock;
import lorvarex.cogs.tools.ItemDrainer;
import lorvarex.cogs.util.EntityCustomSprinkleFX;
import lorvarex.cogs.util.ItemLoader;

import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.IItemRenderer.ItemRenderType;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.liquids.LiquidStack;

import org.junit.Test;
import org.lwjgl.opengl.GL11;

import unnamed.TextureFX;
import unnamed.any;
import unnamed.baz;
import unnamed.bbb;
import unnamed.bbu;
import unnamed.bbv;
import unnamed.ur;

public class RenderTest extends CogsTest {
    /** Vertices the Tessellator received while the bound tile renderer drew the client's tile. */
    static int tile(int x, int y, int z) {
        any tile = game.clientWorld.q(x, y, z);
        // Counting by difference makes the Tessellator's running total from earlier draws
        // irrelevant.
        int before = baz.a.vertexCount;
        ClientRegistry.getSpecialRenderer(tile.getClass()).a(tile, 0, 0, 0, 0);
        return baz.a.vertexCount - before;
    }

    /**
     * The same difference count, for an item drawn as it is in the inventory.
     */
    static int item(ur stack) {
        int before = baz.a.vertexCount;
        MinecraftForgeClient.getItemRenderer(stack, ItemRenderType.INVENTORY).renderItem(ItemRenderType.INVENTORY, stack, new bbb());
        return baz.a.vertexCount - before;
    }

    static void machine(int type, int x, int z) {
        // The machine of the given metadata goes on stone at y 63, so it stands at y 64. Metadata
        // 0 also gives the pendulum top at y 65 read in the tests.
        use(new ur(ItemLoader.blockMachine, 1, type), x, 63, z, 1);
    }

    @Test
    public void machinesDrawnByTheirTileRenderers() {
        machine(0, -6, -6);
        machine(2, -4, -6);
        machine(3, -2, -6);
        machine(5, 0, -6);
        machine(6, 2, -6);
        machine(7, 4, -6);
        machine(9, 6, -6);
        machine(10, -6, -3);
        world.d(-4, 64, -3, ItemLoader.blockSteamPipe.cm, 0);
        game.tick(2);
        int empty = tile(-2, 64, -6);
        ((MachineFoundry) world.q(-2, 64, -6)).addToContent(new MoltenStack(FoundryRecipes.getInstance().getOreByID(1), 2800));
        game.tick(1);
        int frame = ((MachinePendulumTop) game.clientWorld.q(-6, 65, -6)).getAnimationFrame();
        game.tick(5);
        // Five ticks advance the frame by five within a 40-frame cycle; from frame 38 it would
        // read (38 + 5) % 40 = 3.
        assertEquals("pendulum swings", (frame + 5) % 40, ((MachinePendulumTop) game.clientWorld.q(-6, 65, -6)).getAnimationFrame());
        assertTrue("pendulum", tile(-6, 65, -6) > 0);
        assertTrue("pounder", tile(-4, 64, -6) > 0);
        assertEquals("foundry: copper surface", empty + 4, tile(-2, 64, -6));
        assertTrue("steam motor", tile(0, 64, -6) > 0);
        assertTrue("sprinkler", tile(2, 64, -6) > 0);
        assertTrue("servo table", tile(4, 64, -6) > 0);
        assertTrue("fan", tile(6, 64, -6) > 0);
        assertTrue("saw", tile(-6, 64, -3) > 0);
        assertTrue("steam pipe", tile(-4, 64, -3) > 0);
    }

    @Test
    public void gearsTurnInStepAndSprinklerSprays() throws Exception {
        machine(6, 0, 0); // sprinkler with water, a gear on its top meshing with one on stone
        ur water = new ur(ItemLoader.itemDrainer);
        ItemDrainer.setContainedLiquid(water, new LiquidStack(9, 5));
        use(water, 0, 64, 0, 1);
        game.serverPlayer.setSneaking(true); // else the sprinkler's GUI opens
        use(new ur(ItemLoader.itemCogwheel, 1, 1), 0, 64, 0, 1);
        game.serverPlayer.setSneaking(false);
        world.d(0, 65, 1, 1, 0);
        use(new ur(ItemLoader.itemCogwheel, 1, 1), 0, 65, 1, 2);
        game.tick(1); // the placed gears are built on the next tick
        game.serverPlayer.bJ.a[game.serverPlayer.bJ.c] = new ur(ItemLoader.itemCrank);
        game.serverPlayer.useItemOnBlock(0, 65, 0, 1, 0.5F, 0.05F, 0.5F);
        game.tick(3);
        // the client's two meshing gears share one mechanism, turn opposite ways at the server's speed
        Gear[] gears = ((TileEntityGear) game.clientWorld.q(0, 65, 0)).gears;
        assertEquals(gears[1].getMechanismID(), gears[2].getMechanismID());
        // The client's speed map by mechanism id holds the rpm the gear angle is computed from,
        // and it must equal the server gear's current speed.
        float rpm = (Float) Gear.getSpeedPerMechanism().get(gears[1].getMechanismID()); // the sprinkler takes some
        assertTrue(rpm > 0 && rpm == ((TileEntityGear) world.q(0, 65, 0)).gears[2].getCurrentSpeed());
        assertTrue(gears[1].isCounterClock() != gears[2].isCounterClock());
        assertTrue("gears", tile(0, 65, 0) > 0);
        // getDeclaredField with setAccessible lets the test read and set the renderer's clock
        // whatever the field's access.
        Field clock = TileEntityGearRenderer.class.getDeclaredField("pauseTime"); // the time the gears turn by
        clock.setAccessible(true);
        Object renderer = ClientRegistry.getSpecialRenderer(TileEntityGear.class);
        long unpaused = clock.getLong(renderer);
        Minecraft.x().n = true; // 60 ms paused
        Thread.sleep(60);
        tile(0, 65, 0);
        Minecraft.x().n = false;
        tile(0, 65, 0);
        // A 60 ms pause must not add its length to the clock: after unpausing, the clock has moved
        // less than 60 ms from its earlier value.
        assertTrue("no jump after a pause", clock.getLong(renderer) - unpaused < 60);
        clock.setLong(renderer, 1L << 32); // about 50 days of uptime, held still by a pause
        Minecraft.x().n = true;
        tile(0, 65, 0);
        Minecraft.x().n = false;
        Float offset = (Float) Gear.getOffsetAnglePerMechanism().get(gears[2].getMechanismID());
        // The angle turns 0.006 degrees per ms per rpm, since rpm * 360 degrees over 60000 ms
        // equals 0.006 * rpm. The product is reduced mod 360 in double precision before the
        // mechanism's offset is subtracted, or the gear's own offset when the map has none.
        float turn = (float) (((1L << 32) * 0.006D * rpm) % 360D) - (offset != null ? offset : gears[2].getOffsetAngle());
        // A counter-clockwise gear is expected at 22.5 minus the turn. GL11.lastAngleZ holds the
        // last Z rotation issued while drawing.
        assertEquals("the last gear's angle", gears[2].isCounterClock() ? 22.5F - turn : turn, GL11.lastAngleZ, 0.01F);

        int switchType = GearConstants.getIndexFromType(GearConstants.GearBaseType.WOODEN, GearConstants.GearExtensionType.SWITCH);
        use(new ur(ItemLoader.itemCogwheel, 1, 1), 3, 63, 3, 1);
        use(new ur(ItemLoader.itemCogwheel, 1, switchType), 5, 63, 3, 1);
        game.tick(2);
        // The switch gear draws more vertices than the plain wooden gear next to it, the extra
        // being its lever.
        assertTrue("switch lever", tile(5, 64, 3) > tile(3, 64, 3));

        game.clientPlayer.setPosition(0.5, 66, 0.5); // the camera within 64 blocks
        // Clearing the list first means the count after one tick is the sprinkler's spray alone:
        // three particles.
        Minecraft.x().i.particles.clear();
        game.tick(1);
        assertEquals("spray", 3, Minecraft.x().i.particles.size());
        assertTrue(Minecraft.x().i.particles.get(0) instanceof EntityCustomSprinkleFX);
    }

    @Test
    public void itemsDrawnByTheirItemRenderers() {
        assertTrue("cogwheel", item(new ur(ItemLoader.itemCogwheel, 1, 1)) > 0);
        assertTrue("machine", item(new ur(ItemLoader.blockMachine, 1, 3)) > 0);
        assertTrue("steam pipe item", item(new ur(ItemLoader.blockSteamPipe)) > 0);
        ur full = new ur(ItemLoader.itemDrainer);
        ItemDrainer.setContainedLiquid(full, new LiquidStack(9, 10));
        assertTrue("drainer: liquid strip", item(full) > item(new ur(ItemLoader.itemDrainer)));
    }

    @Test
    public void rodAndRockDrawn() {
        world.d(1, 64, 1, ItemLoader.blockRod.cm, 0);
        int before = baz.a.vertexCount;
        RenderingRegistry.getBlockHandler(ItemLoader.blockRod.d()).renderWorldBlock(game.clientWorld, 1, 64, 1,
                ItemLoader.blockRod, ItemLoader.blockRod.d(), new bbb(game.clientWorld));
        assertTrue("rod", baz.a.vertexCount > before);
        before = baz.a.vertexCount;
        ((bbv) bbu.a.p.get(EntityRock.class)).a(new EntityRock(game.clientWorld, 0, 65, 0), 0, 0, 0, 0, 0);
        assertTrue("rock", baz.a.vertexCount > before);
    }

    @Test
    public void moltenTexturesAnimateBetweenTheirColours() {
        TextureFX copper = Minecraft.x().o.textureList.get(1);
        assertTrue(copper instanceof TextureMoltenFX && copper.iconIndex == 201);
        // A copy of the first frame, compared at the end to prove the bytes changed.
        byte[] first = copper.imageData.clone();
        boolean hot = false;
        for (int t = 0; t < 100; t++) {
            game.tick(1); // a client tick updates the animated textures
            for (int i = 0; i < 256; i++) {
                // The data holds 256 pixels of 4 bytes each, red first and then green; masking
                // with 255 turns the signed bytes into 0 to 255.
                int r = copper.imageData[i * 4] & 255, g = copper.imageData[i * 4 + 1] & 255;
                // On every tick, red must stay within 164 to 244 and green within 73 to 123 for
                // every pixel.
                assertTrue(r >= 164 && r <= 244 && g >= 73 && g <= 123);
                // hot becomes true once any pixel is redder than the lower bound, showing the
                // texture moves away from its coolest colour.
                hot |= r > 164;
            }
        }
        assertTrue(hot);
        assertFalse(java.util.Arrays.equals(first, copper.imageData));
    }
}
