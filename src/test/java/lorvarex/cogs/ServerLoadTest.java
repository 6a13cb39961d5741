/*
 * Loads the mod once as a dedicated server in its own temp directory, after writing a config whose
 * general block turns zinc generation off and sets three custom ingots, one valid and two not. It
 * does not extend CogsTest, so there is no stone floor and no client world. A handler on the
 * ForgeModLoader logger keeps every message from loading, and the config file is read back
 * afterwards to see what the mod wrote into it.
 */
package lorvarex.cogs;

import static org.junit.Assert.*;

import cpw.mods.fml.relauncher.Side;

import host.Start;

import lorvarex.cogs.machine.CastType;
import lorvarex.cogs.machine.FoundryRecipes;
import lorvarex.cogs.util.ItemLoader;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.FurnaceRecipes;
import unnamed.ur;

/**
 * Loading on a dedicated server, with a config file that already sets the general
 * entries: a custom zinc ingot, two invalid custom ingots, and zinc generation off.
 */
public class ServerLoadTest {
    private static Start game;
    private static String config;
    private static final List<String> log = new ArrayList<String>();

    @BeforeClass
    public static void loadMod() throws Exception {
        File dir = Files.createTempDirectory("cogs").toFile();
        File file = new File(dir, "config/Cogs.cfg");
        file.getParentFile().mkdirs();
        // Only 265:0 is expected to take effect; 400 and a:b are the two entries whose values must
        // be logged as invalid.
        Files.write(file.toPath(), ("general {\n    B:generateZincOre=false\n    S:customZincIngot=265:0\n"
                + "    S:customCopperIngot=400\n    S:customBrassIngot=a:b\n}\n").getBytes(StandardCharsets.UTF_8));
        // Added before Start.load, so messages logged during loading are kept.
        Logger.getLogger("ForgeModLoader").addHandler(new Handler() {
            public void publish(LogRecord record) {
                log.add(record.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        });
        game = Start.load(ModCogs.class, Side.SERVER, dir);
        config = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void loadsOnTheServerWithDefaultIdsAndNoCreativeTab() {
        assertNull(game.clientWorld);
        assertFalse(ModCogs.proxy instanceof ClientProxy);
        // Entries set in the file keep their values, zinc off and 265:0, and every other entry
        // appears with its default.
        for (String entry : ("I:cogwheel=5800 I:material=5801 I:crank=5802 I:steamContainer=5803 I:gyrometer=5804 I:liquidDrainer=5805 "
                + "I:clockworkCane=5806 I:foldingRuler=5807 I:blockGear=2975 I:blockRod=2976 I:blockNewOres=2977 I:blockMachine=2978 "
                + "I:blockSteamPipe=2979 B:generateCopperOre=true B:generateZincOre=false S:customZincIngot=265:0").split(" "))
            assertTrue(entry, config.contains(entry));
        assertTrue(config.contains("# Set to false to disable copper ore generation"));
        LoadTest.checkRegistered(false);
    }

    @Test
    public void customIngotsReplaceTheModsOwnWhenValid() {
        FurnaceRecipes furnace = FurnaceRecipes.getInstance();
        // Zinc ore, damage 1, now smelts to the custom 265:0, while copper ore keeps the mod's own
        // ingot because its entry was invalid.
        assertEquals("1x265:0", LoadTest.s(furnace.getSmeltingResult(new ur(ItemLoader.blockNewOre, 1, 1))));
        assertEquals("1x6057:0", LoadTest.s(furnace.getSmeltingResult(new ur(ItemLoader.blockNewOre, 1, 0))));
        // Foundry ore 2 casts the custom ingot, and ore 3 keeps material damage 2, the brass ingot
        // by LoadTest's ore names.
        assertEquals("1x265:0", LoadTest.s(FoundryRecipes.getInstance().getOreByID(2).cast(CastType.INGOT)));
        assertEquals("1x6057:2", LoadTest.s(FoundryRecipes.getInstance().getOreByID(3).cast(CastType.INGOT)));
        assertTrue(log.contains("Invalid custom ingot configuration for customCopperIngot: 400"));
        assertTrue(log.contains("Invalid custom ingot configuration for customBrassIngot: a:b"));
    }

    @Test
    public void zincOreGenerationCanBeTurnedOff() {
        // Same seed and world as in MaterialTest; zinc must be absent while copper still
        // generates.
        int[] ores = MaterialTest.generate(false, false);
        assertTrue(ores[0] > 0);
        assertEquals(0, ores[1]);
    }
}
