/*
 * When a player interacts while holding a drainer, the block's own action is denied and the item's
 * use is allowed.
 */
package lorvarex.cogs;

import lorvarex.cogs.util.ItemLoader;

import net.minecraftforge.event.Event;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class EventHandler {
    @ForgeSubscribe
    public void interact(PlayerInteractEvent event){
        if(event.entityPlayer.bS()!=null)                     //prevents using pump on blocks
            if(event.entityPlayer.bS().c==ItemLoader.itemDrainer.cj){
                event.useBlock = Event.Result.DENY;
                event.useItem = Event.Result.ALLOW;
            }
    }
}
