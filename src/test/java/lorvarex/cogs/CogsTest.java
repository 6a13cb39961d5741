package lorvarex.cogs;

import cpw.mods.fml.relauncher.Side;

import host.Start;

import java.lang.reflect.Method;
import java.nio.file.Files;

import lorvarex.cogs.gui.GuiFoundry;

import net.minecraft.client.Minecraft;

import org.junit.BeforeClass;

import unnamed.Container;
import unnamed.px;
import unnamed.qx;
import unnamed.ry;
import unnamed.ur;
import unnamed.yc;

/**
 * Base of the tests: loads the mod once per test class (one JVM each) through the start, on the
 * client side, which holds both the server world and its client mirror.
 */
public abstract class CogsTest {
    protected static Start game;
    protected static yc world;

    @BeforeClass
    public static void loadMod() throws Exception {
        game = Start.load(ModCogs.class, Side.CLIENT, Files.createTempDirectory("cogs").toFile());
        world = game.serverWorld;
        for (int x = -8; x < 8; x++)
            for (int z = -8; z < 8; z++)
                world.d(x, 63, z, 1, 0); // a floor of stone
    }

    /** The server player holds the stack and right-clicks the face side of the block at bx, by, bz (at hit, else its middle). */
    protected static boolean use(ur stack, int bx, int by, int bz, int side, float... hit) {
        qx player = game.serverPlayer;
        player.bJ.a[player.bJ.c] = stack;
        return hit.length == 0 ? player.useItemOnBlock(bx, by, bz, side, 0.5F, 0.5F, 0.5F)
                : player.useItemOnBlock(bx, by, bz, side, hit[0], hit[1], hit[2]);
    }

    /** Items of that id and damage lying within 1.5 blocks of the centre of x, y, z; they are taken away. */
    protected static int drops(int id, int damage, int x, int y, int z) {
        int n = 0;
        for (Object o : world.e.toArray())
            if (o instanceof px && ((px) o).e(x + .5, y + .5, z + .5) < 2.25 && ((px) o).d().c == id && ((px) o).d().j() == damage) {
                n += ((px) o).d().a;
                world.e.remove(o);
            }
        return n;
    }

    /** A crafting grid holding the cells in order, null an empty cell. */
    protected static ry grid(ur... cells) {
        ry grid = new ry(new Container() {
            public boolean canInteractWith(qx player) {
                return true;
            }
        }, 3, 3);
        for (int i = 0; i < cells.length; i++)
            grid.a(i, cells[i]);
        return grid;
    }

    /** Clicks the open foundry screen at x, y: its cast button i spans x 186+18i..203+18i, y 115..132. */
    protected static void clickFoundry(int x, int y) throws Exception {
        Method click = GuiFoundry.class.getDeclaredMethod("mouseClicked", int.class, int.class, int.class);
        click.setAccessible(true);
        click.invoke(Minecraft.x().currentScreen, x, y, 0);
    }
}
