package lorvarex.cogs.machine;

import static org.junit.Assert.*;

import lorvarex.cogs.util.ItemLoader;

import org.junit.Test;

import unnamed.amq;
import unnamed.px;
import unnamed.up;
import unnamed.ur;

public class FanTest extends MachineWorld {
    /** Puts the item still at x, one server tick, and returns how far it went along x. */
    static double blown(px item, double x) {
        item.setPosition(x, 64, 0.5);
        item.w = item.x = item.y = 0;
        world.tickAll();
        return item.t - x;
    }

    /** A fan facing east, driven at 40-1.5-2 = 36.5 rpm, pushes entities in its lane by 36.5/500 a tick, up to a full block; the crank on its front reverses it. */
    @Test
    public void fanBlowsEntitiesInItsLane() {
        MachineFan fan = (MachineFan) place(9, 0, 0, 90);
        assertEquals(5, fan.getFacingDirection());
        cog(0, 64, 0, 2);
        crank(0, 64, -1, 2);
        px item = new px(world, 4.5, 64, 0.5, new ur(up.STICK));
        world.d(item);
        assertEquals(0.073, blown(item, 4.5), 1e-6);
        world.d(3, 64, 0, amq.STONE_BLOCK.cm, 0);
        assertEquals(0, blown(item, 4.5), 1e-9);
        assertEquals(0.073, blown(item, 2), 1e-6);
        world.d(3, 64, 0, ItemLoader.blockRod.cm, 0); // no collision box: the wind goes through
        assertEquals(0.073, blown(item, 4.5), 1e-6);
        world.d(3, 64, 0, 0, 0);
        use(new ur(ItemLoader.itemCrank), 0, 64, 0, 5);
        assertEquals(-0.073, blown(item, 4.5), 1e-6);
        game.serverPlayer.setSneaking(true);
        use(new ur(ItemLoader.itemCrank), 0, 64, 0, 2);
        game.serverPlayer.setSneaking(false);
        assertEquals(3, fan.getFacingDirection());
    }
}
