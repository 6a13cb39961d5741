// Stand-in for the BuildCraft API's ISpecialInventory: an inventory (la) that pipes add items to
// and pull items from through these calls.
package buildcraft.api.inventory;

import net.minecraftforge.common.ForgeDirection;

import unnamed.la;
import unnamed.ur;

public interface ISpecialInventory extends la
{
    /** The count accepted; nothing changes when doAdd is false. */
    int addItem(ur stack, boolean doAdd, ForgeDirection from);

    ur[] extractItem(boolean doRemove, ForgeDirection from, int maxItemCount);
}
