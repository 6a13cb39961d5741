package lorvarex.cogs.machine;

import static org.junit.Assert.*;

import lorvarex.cogs.gears.Gear;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.LiquidStack;

import org.junit.Test;

import unnamed.amq;
import unnamed.up;
import unnamed.ur;

public class SprinklerTest extends MachineWorld {
    static int water(MachineSprinkler sprinkler) {
        LiquidStack liquid = sprinkler.getTanks(ForgeDirection.UNKNOWN)[0].getLiquid();
        return liquid == null ? 0 : liquid.amount;
    }

    /** A water bucket in slot 0 pours 1000 into the tank and leaves the empty bucket; a full tank leaves the bucket; lava is refused. */
    @Test
    public void sprinklerTakesInWater() {
        MachineSprinkler sprinkler = (MachineSprinkler) place(6, -5, -5, 0);
        sprinkler.a(0, new ur(up.bucketWater));
        game.tick(1);
        assertEquals(1000, water(sprinkler));
        assertEquals(up.bucketEmpty.cj, sprinkler.a(0).c);
        assertEquals(0, sprinkler.fill(ForgeDirection.UP, new LiquidStack(amq.G, 1000), true));
        assertEquals(4000, sprinkler.fill(ForgeDirection.UP, new LiquidStack(amq.E, 4500), true));
        sprinkler.a(0, new ur(up.bucketWater));
        game.tick(1);
        assertEquals(5000, water(sprinkler));
        assertEquals(up.bucketWater.cj, sprinkler.a(0).c);
    }

    /** Cranked to 40-1.5-4 = 34.5 rpm, range 2: within 11 ticks dry farmland up to 2 blocks away is moist and snow melts; 2 water a tick; kept cranked, it grows the crops around it. */
    @Test
    public void sprinklerWatersAndMeltsSnow() {
        MachineSprinkler sprinkler = (MachineSprinkler) place(6, 0, 0, 0);
        sprinkler.fill(ForgeDirection.UP, new LiquidStack(amq.E, 1000), true);
        world.d(2, 63, 0, amq.tilledField.cm, 0);
        world.d(3, 63, 0, amq.tilledField.cm, 0);
        world.d(-2, 64, 2, amq.snow.cm, 0);
        world.d(-3, 64, 0, amq.snow.cm, 0);
        Gear gear = cog(0, 64, 0, 1);
        crank(0, 65, 0, 1);
        assertEquals(34.5F, gear.getActualSpeed(), 1e-4);
        game.tick(1);
        int before = water(sprinkler);
        game.tick(10);
        assertEquals(before - 20, water(sprinkler));
        assertEquals(7, world.h(2, 63, 0));
        assertEquals(0, world.h(3, 63, 0));
        assertEquals(0, world.a(-2, 64, 2));
        assertEquals(amq.snow.cm, world.a(-3, 64, 0));
        for (int i = 0; i < 25; i++)
            if (i != 12)
                world.d(i % 5 - 2, 64, i / 5 - 2, 59, 0); // crops all around it
        for (int i = 0; i < 15; i++) {
            crank(0, 65, 0, 1);
            game.tick(33);
        }
        int grown = 0;
        for (int i = 0; i < 25; i++)
            grown += i == 12 ? 0 : world.h(i % 5 - 2, 64, i / 5 - 2);
        assertTrue(grown > 0);
    }
}
