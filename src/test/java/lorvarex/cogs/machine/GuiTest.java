package lorvarex.cogs.machine;

import static org.junit.Assert.*;

import lorvarex.cogs.gui.*;
import lorvarex.cogs.util.ItemLoader;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.LiquidStack;

import org.junit.Test;

import unnamed.Container;
import unnamed.amq;
import unnamed.avf;
import unnamed.baz;
import unnamed.sr;
import unnamed.up;
import unnamed.ur;

public class GuiTest extends MachineWorld {
    /** Right-clicks the machine at x, 64, z empty-handed; the client's screen. */
    static avf open(int x, int z) {
        game.serverPlayer.openContainer = null;
        Minecraft.x().currentScreen = null;
        use(null, x, 64, z, 1);
        return (avf) Minecraft.x().currentScreen;
    }

    /** Quads the screen draws. */
    static int quads(avf screen) {
        int before = baz.a.drawCount;
        screen.a(0, 0, 0F);
        return baz.a.drawCount - before;
    }

    /** Empty-handed the pounder's screen opens (ContainerPounder, GuiPounder); slot 0 takes blocks only, also by shift-click; outputs are take-only; a held cogwheel opens nothing and places its gear. */
    @Test
    public void pounderScreen() {
        place(2, 0, 0, 0);
        assertTrue(open(0, 0) instanceof GuiPounder);
        Container container = game.serverPlayer.openContainer;
        assertTrue(container instanceof ContainerPounder);
        assertFalse(((sr) container.c.get(0)).a(new ur(up.STICK)));
        assertFalse(((sr) container.c.get(1)).a(new ur(amq.STONE_BLOCK)));
        game.serverPlayer.bJ.a[9] = new ur(amq.STONE_BLOCK, 10);
        game.serverPlayer.bJ.a[10] = new ur(up.STICK, 3);
        container.transferStackInSlot(game.serverPlayer, 10);
        assertNull(container.transferStackInSlot(game.serverPlayer, 11));
        assertEquals(10, ((MachinePounder) world.q(0, 64, 0)).a(0).a);
        assertEquals(3, game.serverPlayer.bJ.a[10].a);

        game.serverPlayer.openContainer = null;
        Minecraft.x().currentScreen = null;
        assertTrue(use(WOODEN_COG.l(), 0, 64, 0, 5));
        assertNull(game.serverPlayer.openContainer);
        assertNull(Minecraft.x().currentScreen);
        assertEquals(ItemLoader.blockCog.cm, world.a(1, 64, 0));
    }

    /** The foundry opens ContainerFoundry on the server and GuiFoundry on the client (its buttons: NetworkTest). */
    @Test
    public void foundryScreen() {
        place(3, 3, 0, 0);
        assertTrue(open(3, 0) instanceof GuiFoundry);
        assertTrue(game.serverPlayer.openContainer instanceof ContainerFoundry);
    }

    /** The tank's screen shows the stored steam / 60 sent through the container, with a bar from 167 up. */
    @Test
    public void pressureTankScreen() {
        MachinePressureTank tank = (MachinePressureTank) place(8, -3, 0, 0);
        MachinePressureTank client = (MachinePressureTank) game.clientWorld.q(-3, 64, 0);
        tank.setStoredSteam(1250);
        avf screen = open(-3, 0);
        game.tick(1);
        assertEquals(20F, client.getStoredSteam(), 0);
        assertEquals(1, quads(screen));
        tank.setStoredSteam(300000);
        game.tick(1);
        assertEquals(5000F, client.getStoredSteam(), 0);
        assertEquals(2, quads(screen));
        final int[] gauge = new int[1]; // the height of the last rectangle drawn: the gauge
        new GuiPressureTank(game.clientPlayer.bJ, client) {
            public void b(int x, int y, int u, int v, int width, int height) { gauge[0] = height; }
        }.a(0, 0, 0F);
        assertEquals(30, gauge[0]);
    }

    /** The sprinkler's screen gets the tank amount through the container and draws one 12-px slice per column for 1000. */
    @Test
    public void sprinklerScreen() {
        MachineSprinkler sprinkler = (MachineSprinkler) place(6, -6, 0, 0);
        avf screen = open(-6, 0);
        assertEquals(2, quads(screen));
        sprinkler.fill(ForgeDirection.UP, new LiquidStack(amq.E, 1000), true);
        game.tick(1);
        assertEquals(1000, ((ContainerSprinkler) screen.d).getContainedLiquid());
        assertEquals(4, quads(screen));
    }
}
