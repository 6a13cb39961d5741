// Stand-in for FML's NetworkRegistry: GUI handlers per mod, and packet channels delivered in-process.
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.INetworkManager;
import unnamed.di;
import unnamed.qx;

public class NetworkRegistry
{
    private static final NetworkRegistry INSTANCE = new NetworkRegistry();

    private final Map<Object, IGuiHandler> guiHandlers = new HashMap<Object, IGuiHandler>();
    private final Map<String, IPacketHandler> channels = new LinkedHashMap<String, IPacketHandler>();
    /** The one in-process "connection" handed to packet handlers. */
    private final INetworkManager manager = new INetworkManager() {};

    public static NetworkRegistry instance()
    {
        return INSTANCE;
    }

    public void registerGuiHandler(Object mod, IGuiHandler handler)
    {
        guiHandlers.put(mod, handler);
    }

    /** Stand-in: the GUI handler registered for this mod object (null if none); used by qx.openGui. */
    public IGuiHandler getGuiHandler(Object mod)
    {
        return guiHandlers.get(mod);
    }

    public void registerChannel(IPacketHandler handler, String channel)
    {
        channels.put(channel, handler);
    }

    /** Stand-in: the registered channels and their handlers, in registration order. */
    public Map<String, IPacketHandler> getChannels()
    {
        return channels;
    }

    /**
     * Stand-in: hands the packet to the handler of its channel as if it arrived at the player
     * {@code to}, synchronously; the effective side is the receiving player's side meanwhile.
     */
    public void deliver(di packet, qx to)
    {
        IPacketHandler handler = channels.get(packet.a);
        if (handler == null)
            return;
        FMLCommonHandler common = FMLCommonHandler.instance();
        Side before = common.effectiveSide;
        common.effectiveSide = to.p.I ? Side.CLIENT : Side.SERVER;
        try
        {
            handler.onPacketData(manager, packet, (Player) to);
        }
        finally
        {
            common.effectiveSide = before;
        }
    }
}
