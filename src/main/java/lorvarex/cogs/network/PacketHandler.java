/*
 * Reads the leading type byte, then either applies a GUI value to the player's open container or
 * looks up the tile at the sent coordinates in the player's world and hands it the rest of the
 * stream; unknown types or tiles of another class are dropped.
 */
package lorvarex.cogs.network;

import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;

import lorvarex.cogs.machine.TileEntityMachine;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import unnamed.Container;
import unnamed.INetworkManager;
import unnamed.any;
import unnamed.di;
import unnamed.iq;
import unnamed.qx;
import unnamed.yc;

/**
 * Handles "CogsChannel" on both sides. The first byte is the type: 10 a tile's state (client),
 * 20 a client's request for a tile's state (server), 30 the foundry's cast mode (server), 40 a
 * GUI value for the open container (client).
 */
public class PacketHandler implements IPacketHandler
{
    @Override
    public void onPacketData(INetworkManager manager, di packet, Player player)
    {
        DataInputStream dataStream = new DataInputStream(new ByteArrayInputStream(packet.c));
        qx entityPlayer = (qx) player;
        yc world = entityPlayer.p;
        try
        {
            int type = dataStream.readByte();
            if (type == 40)
            {
                int window = dataStream.readByte();
                int barId = dataStream.readShort();
                int value = dataStream.readInt();
                Container container = entityPlayer.openContainer;
                if (container != null && container.windowId == window)
                {
                    container.updateProgressBar(barId, value);
                }
                // Type 40 carries no coordinates, so it must return before the three ints are
                // read.
                return;
            }
            int x = dataStream.readInt();
            int y = dataStream.readInt();
            int z = dataStream.readInt();
            // A missing tile (null) or one of the wrong class matches no branch below, so the
            // packet is ignored.
            any te = world.q(x, y, z);
            if (type == 10 && te instanceof NetworkTile)
            {
                ((NetworkTile) te).readPacket(dataStream);
            }
            else if (type == 20 && te instanceof NetworkTile)
            {
                ((iq) entityPlayer).a.b(((NetworkTile) te).getPacket());
            }
            else if (type == 30 && te instanceof TileEntityMachine)
            {
                ((TileEntityMachine) te).readPacketFromClient(dataStream);
            }
        }
        catch (IOException e)
        {
            // A packet shorter than its fields ends in an EOFException here and is only printed;
            // whatever was read before it stays applied.
            e.printStackTrace();
        }
    }
}
