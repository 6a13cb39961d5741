// Stand-in for Forge's ISidedInventory: an inventory (la) whose slot range depends on the side used.
package net.minecraftforge.common;

import unnamed.la;

public interface ISidedInventory extends la
{
    int getStartInventorySide(ForgeDirection side);

    int getSizeInventorySide(ForgeDirection side);
}
