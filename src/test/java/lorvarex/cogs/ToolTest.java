/*
 * Checks the crank, cane, gyrometer and ruler on the shared world from CogsTest. hangGear sets a
 * stone at y 66 and uses the cogwheel on its bottom face, side 0, so the gear hangs in the block
 * at y 65, then ticks once so it is in a mechanism before any tool acts; each test picks its own
 * x. The gyrometer and ruler act through the client player, whose chat list holds what they
 * report.
 */
package lorvarex.cogs;

import static org.junit.Assert.*;

import lorvarex.cogs.gears.TileEntityGear;
import lorvarex.cogs.util.ItemLoader;

import net.minecraftforge.common.ForgeHooks;

import org.junit.Test;

import java.util.Arrays;

import unnamed.EntityClientPlayerMP;
import unnamed.amq;
import unnamed.qx;
import unnamed.ur;

/** The turning and measuring tools: crank, cane, gyrometer and ruler. */
public class ToolTest extends CogsTest {

    /** A cogwheel of the given damage hung under a stone at (x,66,0), ticked into its mechanism. */
    private static TileEntityGear hangGear(int x, int damage) {
        world.e(x, 66, 0, 1);
        assertTrue(use(new ur(ItemLoader.itemCogwheel, 1, damage), x, 66, 0, 0));
        game.tick(1);
        return (TileEntityGear) world.q(x, 65, 0);
    }

    private static float speed(TileEntityGear gear) {
        return gear.gears[0].getActualSpeed();
    }

    @Test
    public void crankTurnsAWoodenGearAndWears() {
        ur crank = new ur(ItemLoader.itemCrank);
        TileEntityGear gear = hangGear(-6, 1);
        assertEquals(0, speed(gear), 0);
        assertTrue(use(crank, -6, 65, 0, 0));
        assertEquals(38.5, speed(gear), 1e-4);
        // One use wears the crank by one, out of 60.
        assertEquals(1, crank.j());
        assertEquals(60, crank.b().getMaxDamage());
    }

    @Test
    public void caneGivesSixtyOnIronAndIsCappedByWood() {
        ur cane = new ur(ItemLoader.itemCane);
        // An iron gear at -3 and a wooden one at 0: the cane takes iron to 60, while wood stops at
        // 38.5.
        TileEntityGear iron = hangGear(-3, 2), wooden = hangGear(0, 1);
        use(cane, -3, 65, 0, 0);
        use(cane, 0, 65, 0, 0);
        assertEquals(60, speed(iron), 1e-4);
        assertEquals(38.5, speed(wooden), 1e-4);
        assertEquals(1, cane.b().k());
        // the cane digs gear blocks (tool class "crank" level 1) at 4.0, other blocks at 1.0
        assertEquals(4.0, cane.b().getStrVsBlock(cane, ItemLoader.blockCog, 0), 0);
        assertEquals(1.0, cane.b().getStrVsBlock(cane, amq.p[1], 0), 0);
        assertTrue(ForgeHooks.isToolEffective(new ur(ItemLoader.itemCrank), ItemLoader.blockCog, 0));
    }

    @Test
    public void gyrometerShowsTheGearsRpmOnTheClient() {
        TileEntityGear gear = hangGear(3, 17); // a wooden switch cogwheel
        use(new ur(ItemLoader.itemCrank), 3, 65, 0, 0);
        // One tick lets the client see the speed before the gyrometer is used there.
        game.tick(1);
        qx client = game.clientPlayer;
        client.bJ.a[client.bJ.c] = new ur(ItemLoader.itemGyrometer);
        client.useItemOnBlock(3, 65, 0, 0, 0.5F, 0.5F, 0.5F);
        assertEquals("38.5 rpm", game.clientPlayer.chat.get(game.clientPlayer.chat.size() - 1));
        use(client.bJ.a[client.bJ.c], 3, 65, 0, 0); // read on the server, the switch keeps its lever off
        assertEquals(38.5, speed(gear), 1e-4);
    }

    @Test
    public void rulerMeasuresFromTheFirstClickAndKeepsTheStartWhileSneaking() {
        EntityClientPlayerMP client = game.clientPlayer;
        ur ruler = new ur(ItemLoader.itemRuler);
        client.chat.clear();
        client.bJ.a[client.bJ.c] = ruler;
        client.useItemOnBlock(0, 64, 0, 1, 0.5F, 0.5F, 0.5F);
        // From 0,64,0 to 3,68,0 is sqrt(9 + 16) = 5, printed with two decimals.
        client.useItemOnBlock(3, 68, 0, 1, 0.5F, 0.5F, 0.5F);
        assertEquals(Arrays.asList("Measuring from 0, 64, 0", "Measuring to 3, 68, 0", "Distance: 5.00 blocks"), client.chat);
        assertFalse(ruler.o());
        // After a measure the next click starts a new one.
        client.useItemOnBlock(0, 64, 0, 1, 0.5F, 0.5F, 0.5F);
        client.setSneaking(true);
        client.useItemOnBlock(0, 68, 0, 1, 0.5F, 0.5F, 0.5F);
        // Sneaking kept 0,64,0 as the start through the click at 0,68,0, so this click measures 2
        // blocks from there.
        client.useItemOnBlock(0, 64, 2, 1, 0.5F, 0.5F, 0.5F);
        assertEquals("Distance: 2.00 blocks", client.chat.get(client.chat.size() - 1));
        client.setSneaking(false);
        assertEquals(1, ruler.b().k());
        // the server keeps the stack's start point too, without chat
        ur onServer = new ur(ItemLoader.itemRuler);
        use(onServer, 1, 63, 1, 1);
        assertEquals(1, onServer.p().e("MesureX"));
        assertTrue(game.serverPlayer.chat.isEmpty());
    }
}
