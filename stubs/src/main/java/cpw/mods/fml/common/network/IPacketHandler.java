// Stand-in for FML's IPacketHandler: receives the custom-payload packets of its channels (NetworkRegistry.deliver).
package cpw.mods.fml.common.network;

import unnamed.INetworkManager;
import unnamed.di;

public interface IPacketHandler
{
    void onPacketData(INetworkManager manager, di packet, Player player);
}
