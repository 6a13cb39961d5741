// Stand-in for Forge's PlayerInteractEvent: posted when a player right-clicks a block; listeners
// may deny the block's activation (useBlock) or the held item's use (useItem).
package net.minecraftforge.event.entity.player;

import net.minecraftforge.event.Event;

import unnamed.qx;

public class PlayerInteractEvent extends Event
{
    public final qx entityPlayer;
    public Result useBlock = Result.DEFAULT;
    public Result useItem = Result.DEFAULT;

    public PlayerInteractEvent(qx player)
    {
        this.entityPlayer = player;
    }
}
