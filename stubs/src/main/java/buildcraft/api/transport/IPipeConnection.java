// Stand-in for the BuildCraft API's IPipeConnection: whether a pipe may connect on a side.
package buildcraft.api.transport;

import net.minecraftforge.common.ForgeDirection;

public interface IPipeConnection
{
    boolean isPipeConnected(ForgeDirection with);
}
