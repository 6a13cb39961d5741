/*
 * Tests the mod's client-server traffic on the shared game from CogsTest, whose server and client
 * worlds hold separate tile objects. Tests act through use on the server player and tick so that
 * packets reach the client, then compare the two copies. The cases are gear speed and direction,
 * machine state sent only to players in range, state asked for by a fresh client tile, and
 * cast-mode clicks and raw cast-mode packets. They also cover GUI values for the open window and a
 * drainer use replayed from client to server. changedMachineStateReachesPlayersInRangeOnly moves
 * the player away and puts it back at the origin when it ends.
 */
package lorvarex.cogs.network;

import static org.junit.Assert.*;

import lorvarex.cogs.CogsTest;
import lorvarex.cogs.gears.TileEntityGear;
import lorvarex.cogs.machine.CastType;
import lorvarex.cogs.machine.MachineFoundry;
import lorvarex.cogs.machine.MachinePendulumTop;
import lorvarex.cogs.tools.ItemDrainer;
import lorvarex.cogs.util.ItemLoader;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import net.minecraftforge.liquids.LiquidStack;

import org.junit.Test;

import unnamed.amq;
import unnamed.di;
import unnamed.ur;

public class NetworkTest extends CogsTest {
    /**
     * A single crank stack, shared by every test in the class.
     */
    private static ur crank = new ur(ItemLoader.itemCrank);

    /** Places a foundry on the stone at x, 63, z and opens its screen. */
    private static void openFoundry(int x, int z) {
        // Placing the machine item on stone at y 63 puts the foundry at y 64. The tick builds its
        // tile before the second use, which opens the screen.
        use(new ur(ItemLoader.blockMachine, 1, 3), x, 63, z, 1);
        game.tick(1);
        use(null, x, 64, z, 1);
    }

    @Test
    public void touchingGearsTurnOppositeAndClientTilesGetTheSpeed() {
        use(new ur(ItemLoader.itemCogwheel, 1, 1), 0, 63, 0, 1);
        use(new ur(ItemLoader.itemCogwheel, 1, 1), 1, 63, 0, 1);
        game.tick(1);
        use(crank, 0, 64, 0, 1, 0.5F, 0.05F, 0.5F);
        game.tick(1);
        TileEntityGear a = (TileEntityGear) world.q(0, 64, 0), b = (TileEntityGear) world.q(1, 64, 0);
        // Both gears belong to one mechanism, which is how meshing gears share a speed.
        assertSame(a.gears[1].getMechanism(), b.gears[1].getMechanism());
        assertNotEquals(a.gears[1].isCounterClock(), b.gears[1].isCounterClock());
        for (int x = 0; x <= 1; x++) {
            TileEntityGear server = (TileEntityGear) world.q(x, 64, 0);
            TileEntityGear client = (TileEntityGear) game.clientWorld.q(x, 64, 0);
            assertNotSame(server, client);
            // The same 37 rpm must appear on both sides, which shows the speed reached the client
            // copy.
            assertEquals(37F, server.gears[1].getActualSpeed(), 1e-4);
            assertEquals(37F, client.gears[1].getActualSpeed(), 1e-4);
            assertEquals(server.gears[1].getMechanism().getMechanismID(), client.gears[1].getMechanismID());
            assertEquals(server.gears[1].isCounterClock(), client.gears[1].isCounterClock());
        }
    }

    @Test
    public void changedMachineStateReachesPlayersInRangeOnly() {
        use(new ur(ItemLoader.blockMachine, 1, 0), -4, 63, -4, 1); // pendulum and its top
        game.tick(1);
        MachinePendulumTop client = (MachinePendulumTop) game.clientWorld.q(-4, 65, -4);
        assertEquals(5, client.getProvidingSide());
        // At 129 blocks east the player is out of range: the crank still changes the server tile,
        // but the client copy keeps its old direction.
        game.serverPlayer.setPosition(-4 + 129, 64, -4);
        use(crank, -4, 65, -4, 1);
        game.tick(1);
        assertTrue(((MachinePendulumTop) world.q(-4, 65, -4)).getTurnDirection());
        assertFalse(client.getTurnDirection());
        // At 128 blocks the player is back in range, so the next change reaches the client and the
        // side goes from 5 to 4.
        game.serverPlayer.setPosition(-4 + 128, 64, -4);
        use(crank, -4, 65, -4, 1); // second use: direction off, side flipped
        game.tick(1);
        assertEquals(4, client.getProvidingSide());
        // Restores the player's position so that later tests in the shared game act from the
        // origin.
        game.serverPlayer.setPosition(0, 64, 0);
    }

    @Test
    public void clientTileThatAsksForItsStateGetsIt() {
        use(new ur(ItemLoader.itemCogwheel, 1, 2), 4, 63, 4, 1);
        game.tick(1);
        TileEntityGear fresh = new TileEntityGear();
        // Putting a blank tile into the client world and ticking it makes the tile ask the server
        // for its state. The reply fills in the gear type 2 that was placed and builds the gear.
        game.clientWorld.setBlockTileEntity(4, 64, 4, fresh);
        game.clientWorld.tickAll();
        assertEquals(2, fresh.gearsType[1]);
        assertNotNull(fresh.gears[1]);
    }

    @Test
    public void castModeButtonChangesTheServerFoundry() throws Exception {
        openFoundry(-6, 4);
        MachineFoundry server = (MachineFoundry) world.q(-6, 64, 4);
        // A 176 by 202 panel is centred in a 427 by 240 screen using integer halves, so x = 125 +
        // 61 + 5 = 191 and y = 19 + 100 = 119. Button 1's frame then spans x + 13 to x + 30,
        // columns 204 to 221.
        int x = (427 - 176) / 2 + 61 + 5, y = (240 - 202) / 2 + 100; // inside button 0, then button 1
        clickFoundry(x + 18, y);
        assertEquals(CastType.values()[1], server.getCastMode());
        // Clicking the button already selected clears the mode to null, so the buttons toggle.
        clickFoundry(x + 18, y); // the selected button again: no mode
        assertNull(server.getCastMode());
        clickFoundry(x, y);
        assertEquals(CastType.values()[0], server.getCastMode());
        clickFoundry(x + 31, y); // the column right of button 1's frame: no button
        assertEquals(CastType.values()[0], server.getCastMode());
        clickFoundry(x + 13, y); // the first column of button 1's frame
        assertEquals(CastType.values()[1], server.getCastMode());
    }

    /** The client sends a cast-mode packet (30) for the block at x, y, z. */
    private static void sendCastMode(int x, int y, int z, int mode) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // The first byte picks the packet kind. It is followed by the block's three coordinates as
        // ints and the mode as one byte, the layout the server reads back.
        out.write(30);
        out.writeInt(x);
        out.writeInt(y);
        out.writeInt(z);
        out.writeByte(mode);
        di packet = new di();
        packet.a = "CogsChannel";
        packet.c = bytes.toByteArray();
        // The length is taken from the payload after it is built, so it matches the bytes sent.
        packet.b = packet.c.length;
        game.clientPlayer.a.c(packet);
    }

    @Test
    public void castModePacketsOutsideTheRulesChangeNothing() throws Exception {
        openFoundry(6, -4);
        MachineFoundry server = (MachineFoundry) world.q(6, 64, -4);
        sendCastMode(6, 64, -4, 1);
        assertEquals(CastType.values()[1], server.getCastMode());
        // A mode equal to the number of cast types is one past the last index, and the server
        // drops it.
        sendCastMode(6, 64, -4, CastType.values().length); // out of range: ignored
        assertEquals(CastType.values()[1], server.getCastMode());
        use(new ur(ItemLoader.itemCogwheel, 1, 1), 6, 63, -6, 1);
        sendCastMode(6, 64, -6, 0); // a gear, not a machine
        sendCastMode(6, 70, -4, 0); // no tile at all
        assertEquals(CastType.values()[1], server.getCastMode());
        // Mode -1 is accepted and clears the mode, the same result as clicking the selected button
        // again.
        sendCastMode(6, 64, -4, -1);
        assertNull(server.getCastMode());
    }

    @Test
    public void guiInfoPacketReachesTheOpenContainer() {
        openFoundry(-6, -1);
        MachineFoundry client = (MachineFoundry) game.clientWorld.q(-6, 64, -1);
        // Value index 2 of the foundry's window is its smelt time. It is applied only when the
        // window id matches the one the client has open, as the next call with id + 1 shows.
        NetworkUtil.sendGuiInfo(game.serverPlayer, game.serverPlayer.openContainer.windowId, 2, 77);
        assertEquals(77, client.getSmeltTime());
        NetworkUtil.sendGuiInfo(game.serverPlayer, game.serverPlayer.openContainer.windowId + 1, 2, 5); // another window
        assertEquals(77, client.getSmeltTime());
    }

    @Test
    public void progressBarsKeepTheClientFoundryCurrent() {
        openFoundry(2, -6);
        MachineFoundry server = (MachineFoundry) world.q(2, 64, -6);
        MachineFoundry client = (MachineFoundry) game.clientWorld.q(2, 64, -6);
        server.a(0, new ur(amq.K));
        server.a(1, new ur(263, 1, 0)); // coal
        // Two ticks light the coal and send the burn time; the later 10 ticks show the client's
        // value counting down in step with the server.
        game.tick(2);
        assertTrue(server.getBurnTime() > 0);
        assertEquals(server.getBurnTime(), client.getBurnTime());
        int before = client.getBurnTime();
        game.tick(10);
        assertEquals(server.getBurnTime(), client.getBurnTime());
        assertTrue(client.getBurnTime() < before);
        assertEquals(server.getMaxBurnTime(), client.getMaxBurnTime());
    }

    @Test
    public void drainerClickOnTheClientIsReplayedOnTheServer() {
        ur serverStack = new ur(ItemLoader.itemDrainer), clientStack = new ur(ItemLoader.itemDrainer);
        ItemDrainer.setContainedLiquid(serverStack, new LiquidStack(amq.E.cm, 10, 0));
        ItemDrainer.setContainedLiquid(clientStack, new LiquidStack(amq.E.cm, 10, 0));
        game.serverPlayer.bJ.a[game.serverPlayer.bJ.c] = serverStack;
        game.clientPlayer.bJ.a[game.clientPlayer.bJ.c] = clientStack;
        // The use runs on the client and is replayed on the server. The server places the flowing
        // water and takes one unit, 10 to 9, from its own stack.
        assertTrue(game.clientPlayer.useItemOnBlock(6, 63, 6, 1, 0.5F, 1F, 0.5F));
        assertEquals(amq.waterMoving.cm, world.a(6, 64, 6));
        assertEquals(9, ItemDrainer.getContainedLiquid(serverStack).amount);
    }
}
