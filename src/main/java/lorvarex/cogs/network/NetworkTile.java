package lorvarex.cogs.network;

import lorvarex.cogs.ClientProxy;
import lorvarex.cogs.ModCogs;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import unnamed.any;
import unnamed.di;

/**
 * A tile entity whose state the server sends to the clients on "CogsChannel": type byte 10, the
 * coordinates l, m, n, then writePacket, with nothing after it. The client reads it back with
 * readPacket (through PacketHandler).
 */
public abstract class NetworkTile extends any
{
    private boolean markedForResend;

    /** Set once the client side has asked the server for this tile's state. */
    private boolean stateRequested;

    public boolean isMarkedForResend()
    {
        return markedForResend;
    }

    public void setMarkedForResend(boolean markedForResend)
    {
        this.markedForResend = markedForResend;
    }

    public abstract void writePacket(DataOutputStream dataStream) throws IOException;

    public abstract void readPacket(DataInputStream dataStream) throws IOException;

    /**
     * On the client, the first tick asks the server once for the state (packet 20), so a tile
     * loaded after its last change still learns it.
     */
    @Override
    public void g()
    {
        if (k.I && !stateRequested)
        {
            stateRequested = true;
            ((ClientProxy) ModCogs.proxy).requestTileEntityInfo(this);
        }
    }

    /**
     * The tile's state as a packet (type 10); PacketHandler also answers a client's request with it.
     */
    public di getPacket()
    {
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        DataOutputStream dataStream = new DataOutputStream(byteStream);
        try
        {
            dataStream.write(10);
            dataStream.writeInt(l);
            dataStream.writeInt(m);
            dataStream.writeInt(n);
            writePacket(dataStream);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        di packet = new di();
        packet.a = "CogsChannel";
        packet.c = byteStream.toByteArray();
        packet.b = packet.c.length;
        return packet;
    }

    /**
     * Server only: sends the state to every player within the standard range.
     */
    public void sendPacket()
    {
        ModCogs.proxy.sendToPlayers(getPacket(), k, l, m, n, null);
    }
}
