// Stand-in for Minecraft 1.4.7's NetServerHandler (reached as iq.a): sends a player's packets, here
// straight to the client player it talks to.
package unnamed;

import cpw.mods.fml.common.network.NetworkRegistry;

public class NetServerHandler
{
    /** Stand-in: the client player at the other end (set by the start); null on a server without a client. */
    public qx client;

    /** sendPacketToPlayer(packet): custom payloads reach the client side's channel handler */
    public void b(ef packet)
    {
        if (client != null && packet instanceof di)
            NetworkRegistry.instance().deliver((di) packet, client);
    }
}
