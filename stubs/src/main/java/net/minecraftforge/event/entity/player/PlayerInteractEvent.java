// Stand-in for Forge's PlayerInteractEvent: posted when a player clicks; listeners may deny the
// clicked block's activation (useBlock) or the held item's use (useItem).
package net.minecraftforge.event.entity.player;

import net.minecraftforge.event.Event;

import unnamed.qx;

public class PlayerInteractEvent extends Event
{
    public enum Action
    {
        RIGHT_CLICK_BLOCK
    }

    public final qx entityPlayer;
    public Result useBlock = Result.DEFAULT;
    public Result useItem = Result.DEFAULT;

    public PlayerInteractEvent(qx player, Action action, int x, int y, int z, int face)
    {
        this.entityPlayer = player;
    }
}
