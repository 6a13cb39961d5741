// Stand-in for Minecraft 1.4.7's NetClientHandler (reached as the client player's a): sends the
// client's packets, here straight to the server player.
package unnamed;

import cpw.mods.fml.common.network.NetworkRegistry;

public class NetClientHandler
{
    /** Stand-in: the server player at the other end (set by the start). */
    public qx server;

    /** addToSendQueue(packet): a custom payload reaches the server side's channel handler; a place packet repeats the click there. */
    public void c(ef packet)
    {
        if (server == null)
            return;
        if (packet instanceof di)
        {
            NetworkRegistry.instance().deliver((di) packet, server);
        }
        else if (packet instanceof Packet15Place)
        {
            Packet15Place place = (Packet15Place) packet;
            server.useItemOnBlock(place.xPosition, place.yPosition, place.zPosition, place.direction, place.xOffset, place.yOffset, place.zOffset);
        }
    }
}
