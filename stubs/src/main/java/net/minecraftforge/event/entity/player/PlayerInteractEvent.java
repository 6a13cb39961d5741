// Stand-in for Forge's PlayerInteractEvent: posted when a player clicks; listeners may deny the
// clicked block's activation (useBlock) or the held item's use (useItem).
package net.minecraftforge.event.entity.player;

import net.minecraftforge.event.Event;

import unnamed.qx;

public class PlayerInteractEvent extends Event
{
    public enum Action
    {
        RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK, LEFT_CLICK_BLOCK
    }

    public final qx entityPlayer;
    public final Action action;
    public final int x, y, z, face;
    public Result useBlock = Result.DEFAULT;
    public Result useItem = Result.DEFAULT;

    /** face -1 = no block clicked, so there is no block to use. */
    public PlayerInteractEvent(qx player, Action action, int x, int y, int z, int face)
    {
        this.entityPlayer = player;
        this.action = action;
        this.x = x;
        this.y = y;
        this.z = z;
        this.face = face;
        if (face == -1)
            useBlock = Result.DENY;
    }
}
