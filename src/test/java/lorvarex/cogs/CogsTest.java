package lorvarex.cogs;

import cpw.mods.fml.relauncher.Side;

import host.Start;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;

import unnamed.qx;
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

    /** The server player holds the stack and right-clicks the face side of the block at bx, by, bz. */
    protected static boolean use(ur stack, int bx, int by, int bz, int side) {
        qx player = game.serverPlayer;
        player.bJ.a[player.bJ.c] = stack;
        return player.useItemOnBlock(bx, by, bz, side, 0.5F, 0.5F, 0.5F);
    }
}
